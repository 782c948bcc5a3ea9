/*
 * Handles /nv, which toggles the night vision effect for the sender or for another player. Only
 * players holding nightvision.nv get past the first checks; after that, the number and kind of
 * arguments pick a branch. No argument toggles the sender with a 100000-tick effect, one integer
 * toggles the sender for that many seconds, and a name, optionally followed by seconds, toggles
 * another player, which also needs nightvision.nv.others. Every branch works as a toggle: if the
 * effect is already present it is removed and any requested time is ignored. Messages come from
 * the config keys Prefix, NightVision_Enabled and NightVision_Disabled, with <player> and
 * <seconds> filled in.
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

public class Nv implements CommandExecutor{
    private Main plugin;
    public Nv(Main main) {
        this.plugin = main;
    }

    /**
     * Returns true only when Integer.parseInt accepts the text, so "+5" and "-5" pass while "1.5",
     * "abc" and values beyond the int range return false.
     */
    public static boolean isInt(String s, CommandSender sender) { //Method to check if String is an Int
        try {
            Integer.parseInt(s);
        } catch(NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and command blocks are refused, because every branch below treats the sender as
        // a Player.
        if(!(sender instanceof Player)) { //Only a player can execute this command
            sender.sendMessage(ChatColor.RED + "You must be a " + ChatColor.GREEN + "Player " + ChatColor.RED + "to use this command!");
            return true;
        }
        if(!sender.hasPermission("nightvision.nv")) { //If player doesn't have permission to execute command
            sender.sendMessage(ChatColor.RED + "You do not have the permissions to execute this command!");
            return true;
        }
        // The cast cannot fail, because the instanceof check above returned early for non-players.
        Player p = (Player) sender; // <-- make this sender an actual Player
        if(args.length == 0) { //If there are no extra arguments
            // The toggle removes an existing effect; otherwise it adds 100000 ticks at amplifier
            // 0, which is 5000 seconds at 20 ticks per second.
            if (p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) { //If player has nightvision applied and /nv used
                // Disable Night Vision
                p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Disabled").replace("<player>", p.getName())));
                return true;
            } else {
                //Enable Night Vision
                p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000, 0));
                // "*" stands in for <seconds> when no duration was given.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Enabled").replace("<seconds>", "*").replace("<player>", p.getName())));
                return true;
            }
        }
        // An integer single argument is always read as seconds, never as a player name, because
        // this check runs before the player-name branch.
        if (args.length == 1 && isInt(args[0], sender)) { //If there is one extra argument (which is a number)
            if (p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                //Disable Night Vision
                p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Disabled").replace("<player>", p.getName())));
                return true;
            } else {
                //Enable Night Vision
                int nvTime = Integer.parseInt(args[0]);
                // Converts seconds to game ticks at 20 per second, so /nv 30 gives 600 ticks.
                int nvTicks = nvTime * 20;
                p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nvTicks, 0));
                // <seconds> shows the number as typed, not the tick count.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Enabled").replace("<seconds>", Integer.toString(nvTime)).replace("<player>", p.getName())));
                return true;
            }
        }
        // Reached with one non-integer argument; without nightvision.nv.others the method drops
        // through to the permission message at the end.
        if(args.length == 1 && sender.hasPermission("nightvision.nv.others")) { //If one extra argument and Night Vision for another player
            // Looks up an online player by that name and yields null when none matches.
            Player target = Bukkit.getPlayer(args[0]);
            if(target == null) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSpecified player could not be found!"));
                return true;
            }
            // Enabling here uses the same 100000-tick duration and "*" placeholder as a bare /nv.
            if(!target.hasPotionEffect(PotionEffectType.NIGHT_VISION)) { // If player doesn't have night vision
                //Activate Night Vision
                target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000, 0));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Enabled").replace("<seconds>", "*").replace("<player>", target.getName())));
                target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Enabled").replace("<seconds>", "*").replace("<player>", target.getName())));
                return true;
            } else if(target.hasPotionEffect(PotionEffectType.NIGHT_VISION)) { //If target has Night Vision
                //Disable Night Vision
                target.removePotionEffect(PotionEffectType.NIGHT_VISION);
                // When players name themselves, sender and target are the same object, so only one
                // message is sent instead of two identical ones.
                if(target == sender) { //If specified target is sender
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
                }
                return true;
            }
        }
        // Expects a player name followed by seconds.
        if(args.length == 2 && sender.hasPermission("nightvision.nv.others")) { //If two extra arguments and Night Vision for another player
            Player target = Bukkit.getPlayer(args[0]);
            // The time is checked before the player lookup, so a bad time is reported even when
            // the name is also unknown.
            if(!isInt(args[1], sender)) { //If the time is not a number
                sender.sendMessage(ChatColor.RED + "You didn't specify a valid time!");
                return true;
            }
            int nvTime = Integer.parseInt(args[1]);
            // For example, /nv Name 60 gives 1200 ticks.
            int nvTicks = nvTime * 20;
            if(target == null) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSpecified player could not be found!"));
                return true;
            }
            // An existing effect is removed whatever time was given, so the same command issued
            // twice switches the effect on and then off.
            if(target.hasPotionEffect(PotionEffectType.NIGHT_VISION)) { //If target has Night Vision
                //Disable Night Vision
                target.removePotionEffect(PotionEffectType.NIGHT_VISION);
                if(target == sender) { //If specified target is sender
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Disabled").replace("<player>", target.getName())));
                }
                return true;
            } else{
                // The new effect lasts nvTicks at amplifier 0, and <seconds> in the message shows
                // nvTime.
                target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, nvTicks, 0));
                if(target == sender) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Enabled").replace("<seconds>", Integer.toString(nvTime)).replace("<player>", target.getName())));
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Enabled").replace("<seconds>", Integer.toString(nvTime)).replace("<player>", target.getName())));
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Prefix") + " " + this.plugin.getConfig().getString("NightVision_Enabled").replace("<seconds>", Integer.toString(nvTime)).replace("<player>", target.getName())));
                }
                return true;
            }
        }
        // This point is reached when no branch above returned: one name or two arguments without
        // nightvision.nv.others, or three or more arguments. The message names the others
        // permission in every case, and returning false makes Bukkit show the usage as well.
        sender.sendMessage(ChatColor.RED + "You need the permission" + ChatColor.GREEN + " " + "nightvision.nv.others" + ChatColor.RED + " " + "to execute this command!");
        return false;
    }
}
