// Stand-in for the Bukkit API: the console or a player that types a command.
package org.bukkit.command;

public interface CommandSender {

	boolean hasPermission(String permission);

	void sendMessage(String message);
}
