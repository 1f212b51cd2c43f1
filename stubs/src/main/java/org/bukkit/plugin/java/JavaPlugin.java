/* Stand-in for the Bukkit API's JavaPlugin, not the real one: only the members SocialUtilities calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class JavaPlugin {

	// Set by the stand-in server from plugin.yml before onEnable.
	File dataFolder;
	final Map<String, PluginCommand> commands = new HashMap<>();

	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	// The data folder's config.yml, with the one inside the plugin jar as its defaults.
	public void reloadConfig() {
		config = new FileConfiguration(read(false), new FileConfiguration(read(true), null));
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				// Without the resource this throws NullPointerException; Bukkit throws
				// IllegalArgumentException.
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				// Bukkit logs a failed copy instead of throwing.
				throw new UncheckedIOException(e);
			}
		}
	}

	// Reads the jar's config.yml or the data folder's; a missing, empty or unreadable file reads as no
	// keys, and an unreadable one is logged, as the platform does.
	private Map<?, ?> read(boolean jar) {
		File file = new File(dataFolder, "config.yml");
		try (InputStream in = jar ? getClass().getClassLoader().getResourceAsStream("config.yml") : file.exists() ? new FileInputStream(file) : null) {
			Object values = in == null ? null : new Yaml().load(in);
			return values == null ? new HashMap<>() : (Map<?, ?>) values;
		} catch (IOException | YAMLException | ClassCastException e) {
			System.err.println("Cannot load " + (jar ? "config.yml in the jar" : file) + ": " + e);
			return new HashMap<>();
		}
	}
}
