/*
 * Answers the twitter command from config keys under "Twitter". The enabled flag and texts are
 * looked up each time, so a reload through the admin command changes output immediately.
 */
package me.ralvetro.socialutilities.commands;

import me.ralvetro.socialutilities.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Twitter implements CommandExecutor{

	// Twitter
	private Main main;
	
	public Twitter(Main m) {
		this.main = m;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
				
					
					// Each '&' is swapped for '§' so config text can carry colour codes, e.g.
					// "&bFollow" shows aqua "Follow".
					String prefix = main.getConfig().getString("Twitter.prefix").replace("&", "§");
					String message = main.getConfig().getString("Twitter.message").replace("&", "§");
					
					// If Twitter is enabled (true)
					
					if (main.getConfig().getBoolean("Twitter.enabled") == true) {
						// With the command enabled, a reply is sent only to players who hold the
						// permission.
						if (sender instanceof Player) {
							if (sender.hasPermission("socialutilities.twitter")) {
								
								sender.sendMessage(prefix + message);
								
							}
							
						}
					}
					if (main.getConfig().getBoolean("Twitter.enabled") == false) {
						
						// When disabled, this notice reaches any sender, console too, and omits
						// the prefix.
						String disabledmessage = main.getConfig().getString("Twitter.disabled-command-message").replace("&", "§");
						sender.sendMessage(disabledmessage);
						
					
					
				
			}
			return true;
		}
}
