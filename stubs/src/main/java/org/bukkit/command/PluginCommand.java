/* Stand-in for the Bukkit API's PluginCommand, not the real one: a command declared in plugin.yml. */
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// Called by the stand-in server when a sender runs this command or one of its aliases.
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission check or usage reply, unlike Bukkit.
		return executor.onCommand(sender, this, label, args);
	}
}
