// Stand-in for the Bukkit API: what runs a command.
package org.bukkit.command;

public interface CommandExecutor {

	/** Returns false when the sender should be shown the command's usage. */
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
