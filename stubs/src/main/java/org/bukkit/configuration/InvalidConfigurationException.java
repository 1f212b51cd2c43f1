/* Stand-in for the Bukkit API's InvalidConfigurationException, not the real one: only the members SocialUtilities calls. */
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
