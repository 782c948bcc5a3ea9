// Stand-in for the Bukkit API: a command declared in a plug-in's plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	/** usage may be null; the executor is the plug-in itself until setExecutor replaces it. */
	public PluginCommand(String name, String usage, CommandExecutor executor) {
		super(name);
		this.usage = usage;
		this.executor = executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor and shows the sender the usage when it returns false. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage == null ? "/" + label : usage.replace("<command>", label));
		}
	}
}
