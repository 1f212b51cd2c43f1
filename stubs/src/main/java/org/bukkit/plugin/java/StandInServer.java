/*
 * Stand-in for a Minecraft server running Bukkit, not the real one: loads each plugin jar in plugins/,
 * then runs the lines typed at its console until "stop" or the end of input. "COMMAND ARGS..." runs
 * as the console, an operator; "@NAME COMMAND ARGS..." as the player NAME, who holds only the
 * permissions that plugin.yml declares with default: true. Each message is printed as NAME: message.
 */
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Set<String> defaultPermissions = new HashSet<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StandInServer server = new StandInServer();
		File folder = new File("plugins");
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader()), folder);
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = console.readLine()) != null && !line.trim().equalsIgnoreCase("stop")) {
			for (String message : server.run(line)) {
				System.out.println(message);
			}
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}

	// Reads plugin.yml through the plugin's class loader, creates its main class, registers its
	// commands and their aliases, gives it the data folder <folder>/<name> and enables it.
	public void load(ClassLoader loader, File folder) throws ReflectiveOperationException {
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, (String) description.get("name"));
		Map<?, ?> declared = section(description, "commands");
		for (Object name : declared.keySet()) {
			PluginCommand command = new PluginCommand();
			plugin.commands.put(name.toString().toLowerCase(), command);
			commands.put(name.toString().toLowerCase(), command);
			Object aliases = section(declared, name).get("aliases");
			for (Object alias : aliases instanceof List ? (List<?>) aliases : Collections.emptyList()) {
				commands.put(alias.toString().toLowerCase(), command);
			}
		}
		Map<?, ?> permissions = section(description, "permissions");
		for (Object permission : permissions.keySet()) {
			// Only a YAML boolean true counts; Bukkit also accepts op, not op and false.
			if (Boolean.TRUE.equals(section(permissions, permission).get("default"))) {
				defaultPermissions.add(permission.toString());
			}
		}
		plugin.onEnable();
		plugins.add(plugin);
	}

	private static Map<?, ?> section(Map<?, ?> map, Object key) {
		Object value = map.get(key);
		return value instanceof Map ? (Map<?, ?>) value : Collections.emptyMap();
	}

	// Runs one console line and returns the messages its sender received, each as NAME: message.
	public List<String> run(String line) {
		List<String> received = new ArrayList<>();
		List<String> words = new ArrayList<>(Arrays.asList(line.trim().split("\\s+")));
		CommandSender sender = words.get(0).startsWith("@") ? new OnlinePlayer(words.remove(0).substring(1), received) : new Sender("CONSOLE", received);
		if (words.isEmpty() || words.get(0).isEmpty()) {
			return received;
		}
		String label = words.remove(0).toLowerCase();
		PluginCommand command = commands.get(label);
		if (command == null) {
			received.add("Unknown command");
		} else {
			command.execute(sender, label, words.toArray(new String[0]));
		}
		return received;
	}

	private class Sender implements CommandSender {

		private final String name;
		private final List<String> received;

		Sender(String name, List<String> received) {
			this.name = name;
			this.received = received;
		}

		@Override
		public void sendMessage(String message) {
			received.add(name + ": " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			// Operators pass every check here; Bukkit denies them a permission declared default:
			// false.
			return isOp() || defaultPermissions.contains(permission);
		}

		// The console is the only operator.
		@Override
		public boolean isOp() {
			return !(this instanceof Player);
		}
	}

	private class OnlinePlayer extends Sender implements Player {

		OnlinePlayer(String name, List<String> received) {
			super(name, received);
		}
	}
}
