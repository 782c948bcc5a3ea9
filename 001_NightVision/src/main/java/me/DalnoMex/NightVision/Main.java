/*
 * Acts as the plugin's entry point. On enable it merges the bundled config defaults, writes the
 * default config file, and binds the nightvision and nv commands to their executors. Each executor
 * gets this plugin so it can read the configured messages. The nvreload command has no executor
 * bound here, so Bukkit routes it to this class's onCommand.
 */
package me.DalnoMex.NightVision;

import me.DalnoMex.NightVision.commands.Nightvision;
import me.DalnoMex.NightVision.commands.Nv;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		FileConfiguration config = this.getConfig();
		PluginDescriptionFile plugin = this.getDescription();
		// copyDefaults lets keys from the bundled config.yml fill in any keys missing from the
		// loaded config, and saveDefaultConfig writes the file only when it does not already
		// exist.
		config.options().copyDefaults(true);
		saveDefaultConfig();
		this.getCommand("nightvision").setExecutor(new Nightvision(this));
		this.getCommand("nv").setExecutor(new Nv(this));
		getServer().getConsoleSender().sendMessage(ChatColor.AQUA + getName() + " is currently running on " + plugin.getVersion() + " by Sam Example");
	}

	@Override
	public void onDisable() {
		getServer().getConsoleSender().sendMessage(ChatColor.RED + "NightVision has been Disabled!");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// /nvreload
		if(cmd.getName().equalsIgnoreCase("nvreload"))
        {
        	// A sender without nightvision.reload gets the red message, and the method then
        	// returns false, so Bukkit also shows the command's usage.
        	if(!sender.hasPermission("nightvision.reload")) {
        		sender.sendMessage(ChatColor.RED + "You do not have the permissions to execute this command!");
        	} else {
        		reloadConfig();
	        	// Prefix may hold '&' colour codes, which translateAlternateColorCodes turns into
	        	// real colours; the same text is echoed to the console.
	        	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix") + ChatColor.GREEN + " " + "Config successfully reloaded!"));
				getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Prefix") + ChatColor.GREEN + " " + "Config successfully reloaded!"));
				return true;
        	}
        }
		// Any command other than nvreload, or a denied reload, ends here.
		return false;
	}
}
