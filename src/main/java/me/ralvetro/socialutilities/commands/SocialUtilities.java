/*
 * Handles the plugin's admin command, choosing among "reload", "help" and no argument by the
 * argument count and a case-insensitive match. Reload re-reads config.yml, which the link commands
 * read fresh on each use. Any other input gets no reply, and the method still returns true, so
 * Bukkit prints no usage text.
 */
package me.ralvetro.socialutilities.commands;

import java.io.File;
import java.io.IOException;

import me.ralvetro.socialutilities.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class SocialUtilities implements CommandExecutor {

	
	private Main main;
	
	public SocialUtilities(Main m) {
		this.main = m;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		CommandSender p = sender;
		
		
		if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
			// The single '|' evaluates both checks, and either the permission or operator status
			// is enough.
			if ((sender.hasPermission("socialutilities.reload") | sender.isOp())) {
			p.sendMessage("§8[§6§lSocial Utilities§8] §eReloading config... Please wait!");
			// The server's reload only logs a config file it cannot parse, so the file is parsed
			// here first; a failure keeps the loaded config, and other failures escape this handler.
			try {
				// The file lives in the plugin's data folder; when it does not exist, the parse
				// check is skipped and reloadConfig runs directly.
				File config = new File(main.getDataFolder(), "config.yml");
				if (config.exists()) {
					// The parsed copy is discarded; the load matters only for the exception it
					// throws on bad YAML, which jumps past reloadConfig.
					new YamlConfiguration().load(config);
				}
				// After this, getConfig returns the new values, and every link executor uses them
				// on its next command.
				main.reloadConfig();
				p.sendMessage("§8[§6§lSocial Utilities§8] §aSuccessfully reloaded config");
			}catch(IllegalArgumentException | IOException | InvalidConfigurationException e) {
				e.printStackTrace();
				p.sendMessage("§8[§6§lSocial Utilities§8] §cFailed to reload config. Please check console for errors!");
				}
			}
		}
		// Unlike the plain command, help requires the help permission or operator status.
		if(args.length ==1 && args[0].equalsIgnoreCase("help")){
			if ((sender.hasPermission("socialutilities.help") | sender.isOp())) {
			p.sendMessage("§7§m--------------------------------");
			p.sendMessage("§6§lHelp Menu §8- §7/su help");
			p.sendMessage("§6§lReload Config §8- §7/su reload");
			p.sendMessage("§6§lPlugin Information §8 §7/su");
			p.sendMessage("§7§m--------------------------------");
		}
		}
		// With no arguments, information is shown to every sender without a permission check.
		if(args.length == 0){	
			p.sendMessage("§7§m--------------------------------");
			p.sendMessage("§6§lSocial Utilities §e(FREE VERSION)");
			p.sendMessage("§7Running §c§lv1.1");
			p.sendMessage("§7Coded by §a§lFrostyDev");
			p.sendMessage("§3§nhttps://chat.example/invite");
			p.sendMessage("");
			p.sendMessage("§7Type §6§l/su help §7to view commands!");
			p.sendMessage("§7§m--------------------------------");
		}
		
		return true;
	}

}
