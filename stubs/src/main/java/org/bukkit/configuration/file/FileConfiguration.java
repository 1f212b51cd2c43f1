/* Stand-in for the Bukkit API's FileConfiguration, not the real one: only the members SocialUtilities calls. */
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	private final Map<?, ?> values;
	private final FileConfiguration defaults;

	public FileConfiguration(Map<?, ?> values, FileConfiguration defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	// Walks a dotted path such as Discord.prefix; a key missing here is looked up in the defaults.
	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		// A set non-boolean gives false; Bukkit returns the default's.
		return Boolean.TRUE.equals(get(path));
	}
}
