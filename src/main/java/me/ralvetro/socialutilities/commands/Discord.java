/*
 * Answers the discord command from config keys under "Discord". The prefix, message and enabled
 * flag are read again on every call, so a config reload takes effect without re-registering
 * anything.
 */
package me.ralvetro.socialutilities.commands;

import me.ralvetro.socialutilities.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Discord implements CommandExecutor{

	// Discord
	private Main main;
	
	public Discord(Main m) {
		this.main = m;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
				
					
					// Both strings are read before the enabled check, and every '&' becomes the
					// section sign Minecraft uses for colour codes, e.g. "&aJoin" becomes
					// "§aJoin".
					String prefix = main.getConfig().getString("Discord.prefix").replace("&", "§");
					String message = main.getConfig().getString("Discord.message").replace("&", "§");
					
					// If Discord is enabled (true)
					
					if (main.getConfig().getBoolean("Discord.enabled") == true) {
						// Senders that are not players, or players without the permission, get no
						// reply while the command is enabled.
						if (sender instanceof Player) {
							if (sender.hasPermission("socialutilities.discord")) {
								
								sender.sendMessage(prefix + message);
								
							}
							
						}
					}
					if (main.getConfig().getBoolean("Discord.enabled") == false) {
						
						// The disabled notice goes to any sender, console included, and is sent
						// without the prefix.
						String disabledmessage = main.getConfig().getString("Discord.disabled-command-message").replace("&", "§");
						sender.sendMessage(disabledmessage);
						
					
					
				
			}
			return true;
		}
}
