/*
 * Answers the website command from config keys under "Website", reading the enabled flag, prefix
 * and message again on every call so reloaded config applies at once.
 */
package me.ralvetro.socialutilities.commands;

import me.ralvetro.socialutilities.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Website implements CommandExecutor{

	// Website
	private Main main;
	
	public Website(Main m) {
		this.main = m;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
				
					
					// Colour codes use '&' in the config and become '§' here, e.g. "&aVisit" is
					// shown as green "Visit".
					String prefix = main.getConfig().getString("Website.prefix").replace("&", "§");
					String message = main.getConfig().getString("Website.message").replace("&", "§");
					
					// If Website is enabled (true)
					
					if (main.getConfig().getBoolean("Website.enabled") == true) {
						// Non-player senders and players without the permission get no reply while
						// enabled.
						if (sender instanceof Player) {
							if (sender.hasPermission("socialutilities.website")) {
								
								sender.sendMessage(prefix + message);
								
							}
							
						}
					}
					if (main.getConfig().getBoolean("Website.enabled") == false) {
						
						// The disabled text is shown to any sender, without the prefix and without
						// a permission check.
						String disabledmessage = main.getConfig().getString("Website.disabled-command-message").replace("&", "§");
						sender.sendMessage(disabledmessage);
						
					
					
				
			}
			return true;
		}
}
