/* Stand-in for the Bukkit API's YamlConfiguration, not the real one: only the members SocialUtilities calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration {

	// Parses the file, which must be YAML with keys at its top; unlike a plugin's reload, it throws.
	public void load(File file) throws IOException, InvalidConfigurationException {
		try (InputStream in = new FileInputStream(file)) {
			// Values are dropped here; Bukkit keeps them.
			Map.class.cast(new Yaml().load(in));
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e);
		}
	}
}
