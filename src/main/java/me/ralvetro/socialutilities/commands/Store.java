/*
 * Answers the store command from config keys under "Store", fetching the flag and texts from the
 * plugin config on each invocation.
 */
package me.ralvetro.socialutilities.commands;

import me.ralvetro.socialutilities.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Store implements CommandExecutor{

	// Store
	private Main main;
	
	public Store(Main m) {
		this.main = m;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
				
					
					// Replacing '&' with '§' turns config colour codes into Minecraft ones, e.g.
					// "&6Shop" becomes gold "Shop".
					String prefix = main.getConfig().getString("Store.prefix").replace("&", "§");
					String message = main.getConfig().getString("Store.message").replace("&", "§");
					
					// If Store is enabled (true)
					
					if (main.getConfig().getBoolean("Store.enabled") == true) {
						// Console senders and players lacking the permission receive no output
						// while the store is enabled.
						if (sender instanceof Player) {
							if (sender.hasPermission("socialutilities.store")) {
								
								sender.sendMessage(prefix + message);
								
							}
							
						}
					}
					if (main.getConfig().getBoolean("Store.enabled") == false) {
						
						// The disabled notice is sent to every sender type, with no prefix and no
						// permission test.
						String disabledmessage = main.getConfig().getString("Store.disabled-command-message").replace("&", "§");
						sender.sendMessage(disabledmessage);
						
					
					
				
			}
			return true;
		}
}
