// Stand-in for a Bukkit server, not a real one: it loads plug-ins, dispatches the commands typed on
// its input and prints what players and the console are sent.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final PrintStream out;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public boolean hasPermission(String permission) {
			return true;
		}

		@Override
		public void sendMessage(String message) {
			out.println(message);
		}
	};

	/** A server in folder, printing to out; it is the one that Bukkit answers for. */
	public Server(File folder, OutputStream out) {
		this.folder = folder;
		this.out = new PrintStream(out, true, StandardCharsets.UTF_8);
		Bukkit.server = this;
	}

	/** Started in a server folder: loads plugins/*.jar, then reads lines until stop or end of input. */
	public static void main(String[] args) throws IOException {
		Server server = new Server(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.load(jar);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.handle(line)) {
		}
		if (line == null) {
			server.stop();
		}
	}

	/** Loads a plug-in from a jar or a classes folder through its plugin.yml, then enables it. */
	@SuppressWarnings("unchecked")
	public void load(File source) throws IOException {
		URLClassLoader jar = new URLClassLoader(new URL[] { source.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yaml;
		try (InputStream in = jar.findResource("plugin.yml").openStream()) {
			yaml = new Yaml().load(in);
		}
		JavaPlugin plugin;
		try {
			plugin = (JavaPlugin) jar.loadClass((String) yaml.get("main")).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IOException("Cannot create " + yaml.get("main"), e);
		}
		String name = (String) yaml.get("name");
		plugin.init(this, new PluginDescriptionFile(name, String.valueOf(yaml.get("version"))),
				new File(folder, "plugins/" + name), jar);
		Map<String, Object> declared = (Map<String, Object>) yaml.get("commands");
		for (Map.Entry<String, Object> command : declared.entrySet()) {
			Object usage = command.getValue() instanceof Map ? ((Map<String, Object>) command.getValue()).get("usage") : null;
			commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), (String) usage, plugin));
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	/**
	 * Takes one input line: "join <player> [<permission> ...]", "<player> /<command> [<arg> ...]",
	 * "stop", or a command typed by the console. Returns false once the server has stopped.
	 */
	public boolean handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("stop")) {
			stop();
			return false;
		}
		Player player = words.length > 1 && words[1].startsWith("/") ? getPlayer(words[0]) : null;
		if (words[0].equals("join") && words.length > 1) {
			players.put(words[1].toLowerCase(),
					new Player(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)), out));
		} else if (player != null) {
			dispatch(player, Arrays.copyOfRange(words, 1, words.length));
		} else if (!words[0].isEmpty()) {
			dispatch(console, words);
		}
		return true;
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
		PluginCommand command = getPluginCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	/** Disables every plug-in. */
	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** The online player of that name, ignoring case, or null. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public CommandSender getConsoleSender() {
		return console;
	}
}
