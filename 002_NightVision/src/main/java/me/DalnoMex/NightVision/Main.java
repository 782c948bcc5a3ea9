/*
 * Starts the plugin by loading its configuration, giving the two command executors this instance,
 * and logging status lines to the console. It handles /nvreload itself in onCommand. The executors
 * read the same configuration that the reload refreshes, so reloaded message text applies from the
 * next command on.
 */
package me.DalnoMex.NightVision;

import me.DalnoMex.NightVision.commands.Nightvision;
import me.DalnoMex.NightVision.commands.Nv;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {

		// Config
		FileConfiguration config = getConfig();
		// Copying defaults fills keys missing from the saved file with the bundled values, and
		// saveDefaultConfig writes the bundled config.yml only when none exists on disk yet.
		config.options().copyDefaults(true);
		saveDefaultConfig();

		// Commands
		getCommand("nightvision").setExecutor(new Nightvision(this));
		getCommand("nv").setExecutor(new Nv(this));

		// Enable Console Debug
		this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "NightVision has been Enabled!");
		this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "NightVision is created by ExampleAuthor");
		this.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "NightVision is currently running on 2.4");

	}

	public void onDisable() {

		// Disable Console Debug
		this.getServer().getConsoleSender().sendMessage(ChatColor.RED + "NightVision has been Disabled!");

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Command Used: /nvreload
		if (cmd.getName().equalsIgnoreCase("nvreload")) {
			// A sender without the permission gets the denial message and then falls through to
			// return false, so Bukkit treats the command as not handled.
			if (!sender.hasPermission("nightvision.reload")) {
				sender.sendMessage(ChatColor.RED + "You do not have the permissions to execute this command!");
			} else {
				reloadConfig();
				// The configured Prefix can contain & color codes, which are translated here
				// together with the fixed success text.
				sender.sendMessage(
						ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + ChatColor.GREEN
								+ " " + "Config successfully reloaded!"));
				getServer()
						.getConsoleSender()
						.sendMessage(
								ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix")
										+ ChatColor.GREEN + " " + "Config successfully reloaded!"));
				return true;
			}
		}

		return false;
	}

}
