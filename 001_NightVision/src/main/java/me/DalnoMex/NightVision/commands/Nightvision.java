package me.DalnoMex.NightVision.commands;

import me.DalnoMex.NightVision.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor for /nightvision; the only real subcommand is help, which lists the /nv usages.
 */
public class Nightvision  implements CommandExecutor {

	private Main plugin;
	public Nightvision(Main main) {
		this.plugin = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Zero, two, three or four arguments return true with the hint, so Bukkit adds no usage
		// text; a lone non-help argument or five or more reach the final false.
		if (args.length == 0) {
			CommandSender p = sender;
			p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
			return true;
		}
		// Help needs nightvision.help; without it the denial is sent and execution falls through
		// to return false.
		if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
			CommandSender p = sender;
			if (p.hasPermission("nightvision.help")) {
				p.sendMessage("");
				// The bracketed tag uses & colour codes, so it must go through
				// translateAlternateColorCodes to be coloured.
				p.sendMessage(ChatColor.LIGHT_PURPLE + " ------- " + ChatColor.translateAlternateColorCodes('&', "&8[&dNightVision&8] ") + ChatColor.LIGHT_PURPLE + " ------- ");
				p.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nightvision help " + ChatColor.GRAY + "Displaying the commands for Night Vision.");
				p.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nvreload " + ChatColor.GRAY + "Reloading the config file.");
				p.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nv " + ChatColor.GRAY + "Enabling or Disabling Night Vision.");
				p.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nv <seconds> " + ChatColor.GRAY + "Enabling or Disabling Night Vision for a specified time.");
				p.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nv <player> " + ChatColor.GRAY + "Enabling or Disabling Night Vision for another player.");
				p.sendMessage(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "/nv <player> <seconds> " + ChatColor.GRAY + "Enabling or Disabling Night Vision for another player for a specified time.");
				p.sendMessage("");
				return true;
				} else {
					sender.sendMessage(ChatColor.RED + "You do not have the permissions to execute this command!");
				}
		}
		if (args.length == 2) {
            CommandSender p = sender;
            p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
            return true;
		}
        if (args.length == 3) {
            CommandSender p = sender;
            p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
            return true;
        }
        if (args.length == 4) {
            CommandSender p = sender;
            p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Unknown command!" + ChatColor.GREEN + " /nightvision help " + ChatColor.RED + "to see all commands.");
            return true;
        }
        return false;
    }
}
