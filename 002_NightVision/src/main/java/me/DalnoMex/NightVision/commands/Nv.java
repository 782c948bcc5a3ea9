/*
 * Switches the night vision potion effect on or off for the sending player or for a named player,
 * with durations given in seconds. Branches are chosen by argument count and content, checked in
 * order: no argument, one integer, one player name, then a name with a time, and the first match
 * returns. Feedback comes from the configured Prefix and the NightVision_Enabled and
 * NightVision_Disabled templates, with <player> and <seconds> substituted before & color codes are
 * translated. An active effect is always removed rather than extended, so every form works as a
 * toggle.
 */
package me.DalnoMex.NightVision.commands;

import me.DalnoMex.NightVision.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Nv implements CommandExecutor {

	private Main plugin;

	public Nv(Main pl) {
		plugin = pl;
	}
	
	/**
	 * Reports whether the text parses as a base-ten int, and throws the parsed value away, so
	 * callers parse it again after a true result.
	 */
	public static boolean isInt(String s, CommandSender sender) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Only Player can use this command, not console as an example
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You must be a " + ChatColor.GREEN + "Player " + ChatColor.RED + "to use this command!");
			return true;
		}

		// If the command sender does not have the permission, cancel the command
		if (!sender.hasPermission("nightvision.nv")) {
			sender.sendMessage(ChatColor.RED + "You do not have the permissions to execute this command!");
			return true;
		}

		// Command Used: /nv
		Player p = (Player) sender;
		// With no arguments the command can only switch the effect off, because turning it on
		// needs a time.
		if(args.length == 0) {
			if (p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
				p.removePotionEffect(PotionEffectType.NIGHT_VISION);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Disabled").replace("<player>", p.getName())));
				return true;
			}else {
				sender.sendMessage(ChatColor.RED + "You didn't specify a time!");
				return true;
			}
		}
		
		// Command Used: /nv <time>
		if (args.length == 1 && isInt(args[0], sender)) {
			if (p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
				p.removePotionEffect(PotionEffectType.NIGHT_VISION);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Disabled").replace("<player>", p.getName())));
				return true;
			}else {
				int nvTime = Integer.parseInt(args[0]);
				// Potion durations count in ticks at 20 per second, so /nv 30 gives 600 ticks, and
				// amplifier 0 is the base effect level.
				int nvTicks = nvTime * 20;
				p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nvTicks, 0));
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Enabled").replace("<seconds>", Integer.toString(nvTime)).replace("<player>", p.getName())));
				return true;
			}
		}
		
		// Command Used: /nv <player>
		if (args.length == 1 && sender.hasPermission("nightvision.nv.others")) {
			Player target = Bukkit.getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSpecified player could not be found!"));
				return true;
			}else if(!target.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
				sender.sendMessage(ChatColor.RED + "You didn't specify a time!");
				return true;
			}else if (target.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
				target.removePotionEffect(PotionEffectType.NIGHT_VISION);
				// The reference comparison catches players who name themselves, so they get the
				// disabled message once instead of twice.
				if(target == sender) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
				}else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
				}
				return true;
			}
		}
		
		// Command Used: /nv <player> <time>
		if (args.length == 2 && sender.hasPermission("nightvision.nv.others")) {
			Player target = Bukkit.getPlayer(args[0]);
			// The time is checked before the player lookup, so a bad time is reported even when
			// the name is also unknown.
			if (!isInt(args[1], sender)) {
				sender.sendMessage(ChatColor.RED + "You didn't specify a valid time!");
				return true;
			}
			int nvTime = Integer.parseInt(args[1]);
			int nvTicks = nvTime * 20;
			if(target == null) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSpecified player could not be found!"));
				return true;
			}else if (target.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
				target.removePotionEffect(PotionEffectType.NIGHT_VISION);
				if(target == sender) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
				}else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
				}
				return true;
			}else {
				// For example, a time of 10 applies 200 ticks, and the enabled message showing 10
				// seconds goes to both sender and target unless they are the same player.
				target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nvTicks, 0));
				if(target == sender) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Enabled").replace("<seconds>", Integer.toString(nvTime)).replace("<player>", target.getName())));
				}else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Enabled").replace("<seconds>", Integer.toString(nvTime)).replace("<player>", target.getName())));
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + " " + plugin.getConfig().getString("NightVision_Enabled").replace("<seconds>", Integer.toString(nvTime)).replace("<player>", target.getName())));
				}
				return true;
			}
		}

		// Error
		sender.sendMessage(ChatColor.RED + "You need the permission" + ChatColor.GREEN + " " + "nightvision.nv.others" + ChatColor.RED + " " + "to execute this command!");

		return false;
	}

}
