/*
 * Handles /nightvision, which only shows help text. With exactly the argument help and the
 * nightvision.help permission, it prints a header and one line per available command. No
 * arguments, or two to four arguments, get an "Unknown command" hint pointing at /nightvision
 * help. Any other case returns false, so Bukkit shows the command's usage.
 */
package me.DalnoMex.NightVision.commands;

import me.DalnoMex.NightVision.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Nightvision  implements CommandExecutor {

	private Main plugin;
	public Nightvision(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// A bare /nightvision is answered with the hint rather than the help itself.
		if (args.length == 0) {
			sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
			return true;
		}
		// The match is case-insensitive, so HELP and Help also work.
		if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
			if (sender.hasPermission("nightvision.help")) {
				sender.sendMessage("");
				// The header's bracketed tag is written with '&' codes and converted here, unlike
				// the other lines, which use ChatColor constants.
				sender.sendMessage(ChatColor.LIGHT_PURPLE + " ------- " + ChatColor.translateAlternateColorCodes('&', "&8[&dNightVision&8] ") + ChatColor.LIGHT_PURPLE + " ------- ");
				sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nightvision help " + ChatColor.GRAY + "Displaying the commands for Night Vision.");
				sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nvreload " + ChatColor.GRAY + "Reloading the config file.");
				sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nv " + ChatColor.GRAY + "Enabling or Disabling Night Vision.");
				sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nv <seconds> " + ChatColor.GRAY + "Enabling or Disabling Night Vision for a specified time.");
				sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nv <player> " + ChatColor.GRAY + "Enabling or Disabling Night Vision for another player.");
				sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nv <player> <seconds> " + ChatColor.GRAY + "Enabling or Disabling Night Vision for another player for a specified time.");
				sender.sendMessage("");
				return true;
				} else {
					// After this denial there is no return, but with one argument none of the
					// checks below match, so the method returns false. A single argument other
					// than help also ends at that return.
					sender.sendMessage(ChatColor.RED + "You do not have the permissions to execute this command!");
				}
		}
		// Two, three or four arguments all get the same hint; five or more fall through to return
		// false.
		if (args.length == 2) {
            sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
            return true;
		}
        if (args.length == 3) {
            sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
            return true;
        }
        if (args.length == 4) {
            sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
            return true;
        }
        return false;
    }
}
