/*
 * Entry point of the Bukkit plugin: onEnable registers one executor per social link command plus
 * the admin command, each handed this plugin so it can read the shared config on every call. It
 * then publishes the instance statically and writes the bundled config.yml to the data folder if
 * none exists.
 */
package me.ralvetro.socialutilities;

import me.ralvetro.socialutilities.commands.Discord;
import me.ralvetro.socialutilities.commands.Forums;
import me.ralvetro.socialutilities.commands.SocialUtilities;
import me.ralvetro.socialutilities.commands.Store;
import me.ralvetro.socialutilities.commands.Twitter;
import me.ralvetro.socialutilities.commands.Website;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Holds the enabled plugin; it is assigned only after the executors are registered, so it is
	 * null until onEnable reaches that point.
	 */
	public static Main ins;
	public static String p;
	
	@Override
	public void onEnable() {
		System.out.println("[Social Utilities] Enabling...");
		
		// Each command name must be declared in the plugin descriptor, because getCommand returns
		// null for undeclared names.
		getCommand("discord").setExecutor(new Discord(this));
		getCommand("forums").setExecutor(new Forums(this));
		getCommand("website").setExecutor(new Website(this));
		getCommand("twitter").setExecutor(new Twitter(this));
		getCommand("store").setExecutor(new Store(this));
		
		getCommand("socialutilities").setExecutor(new SocialUtilities(this));
		
		ins = this;
		getConfig();
		// saveDefaultConfig copies the bundled config.yml only when the data folder has no such
		// file, so an edited file is kept.
		saveDefaultConfig();
	
	}
	
	@Override
	public void onDisable() {
		System.out.println("[Social Utilities] Disabling...");

	}
	
}
