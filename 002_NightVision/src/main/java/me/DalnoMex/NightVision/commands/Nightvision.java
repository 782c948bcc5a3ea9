/*
 * Answers /nightvision according to how many arguments it gets. No arguments, or two, three or
 * four arguments, get an unknown-command hint. A single help argument prints the command list to
 * senders holding the help permission. Any other shape ends in return false.
 */
package me.DalnoMex.NightVision.commands;

import me.DalnoMex.NightVision.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Nightvision implements CommandExecutor {

	private Main plugin;

	public Nightvision(Main pl) {
		plugin = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Command Used: /nightvision
		if (args.length == 0) {

			sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
			return true;

		}

		// Command Used: /nightvision help
		if (args.length == 1 && args[0].equalsIgnoreCase("help")) {

			// A sender without the permission gets the denial message and then passes the later
			// length checks, none of which match one argument, ending at return false.
			if (sender.hasPermission("nightvision.help")) {
				
				// Blank lines before and after the list set the help block apart in chat.
				sender.sendMessage("");
				sender.sendMessage(ChatColor.LIGHT_PURPLE + " ------- " + ChatColor.translateAlternateColorCodes('&', "&8[&dNightVision&8] ") + ChatColor.LIGHT_PURPLE + " ------- ");
				sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nightvision help " + ChatColor.GRAY + "Displaying the commands for Night Vision.");
				sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nvreload " + ChatColor.GRAY + "Reloading the config file.");
				sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nv <seconds>" + ChatColor.GRAY + "Enabling or Disabling Night Vision for a specified time.");
				sender.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nv <player> " + ChatColor.GRAY + "Enabling or Disabling Night Vision for another player for a specified time.");
				sender.sendMessage("");
				
				return true;
			}else {
				sender.sendMessage(ChatColor.RED + "You do not have the permissions to execute this command!");
			}

		}

		// Error
		if (args.length == 2) {

			sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
			return true;
			
		}
		
		// Error
		if (args.length == 3) {

			sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
			return true;
			
		}
		
		// Error
		if (args.length == 4) {

			sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
			return true;
			
		}
		
		// Reached for one argument other than help, for help without the permission, and for five
		// or more arguments.
		return false;
	}

}
