/*
 * Answers the forums command from config keys under "Forums", reading the enabled flag and text on
 * each call so reloaded values apply at once.
 */
package me.ralvetro.socialutilities.commands;

import me.ralvetro.socialutilities.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Forums implements CommandExecutor{

	// Forums
	private Main main;
	
	public Forums(Main m) {
		this.main = m;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
				
					
					// Colour codes are converted by replacing each '&' with '§', so "&eForums" is
					// shown as yellow "Forums".
					String prefix = main.getConfig().getString("Forums.prefix").replace("&", "§");
					String message = main.getConfig().getString("Forums.message").replace("&", "§");
					
					// If Forums is enabled (true)
					
					if (main.getConfig().getBoolean("Forums.enabled") == true) {
						// While enabled, only players holding the permission receive the message;
						// others get nothing.
						if (sender instanceof Player) {
							if (sender.hasPermission("socialutilities.forums")) {
								
								sender.sendMessage(prefix + message);
								
							}
							
						}
					}
					if (main.getConfig().getBoolean("Forums.enabled") == false) {
						
						// When disabled, any sender gets this notice, without the prefix, and no
						// permission is checked.
						String disabledmessage = main.getConfig().getString("Forums.disabled-command-message").replace("&", "§");
						sender.sendMessage(disabledmessage);
						
					
					
				
			}
			return true;
		}
}
