/*
 * Admin command behind the system.maincommand permission: lists its subcommands, reloads the
 * config from disk, or sets SetupMode; it works for console as well as players.
 */
package de.quabedex.commands;

import de.quabedex.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class System24Command implements CommandExecutor {

	private Main main;

	public System24Command(Main main) {
		this.main = main;
		main.getCommand("system24").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender.hasPermission("system.maincommand")) {
			if (args.length == 0) {
				sender.sendMessage("§6/system24 reloadconfig");
				sender.sendMessage("§6/system24 setup-off");
				sender.sendMessage("§6/system24 setup-on");
			} else if (args.length == 1 && args[0].equalsIgnoreCase("reloadconfig")) {
				Main.getInstance().reloadConfig();
				sender.sendMessage("§6System24 : §eFinisched!");
			} else if (args.length == 1 && args[0].equalsIgnoreCase("setup-off")) {
				// Only the in-memory config changes here; onEnable reads SetupMode, and a later
				// reloadconfig rereads the file and drops this value unless it was saved.
				Main.getInstance().getConfig().set("SetupMode", "false");
				sender.sendMessage("§6System24 : §eThe SetupMode is now false");
			} else if (args.length == 1 && args[0].equalsIgnoreCase("setup-on")) {
				Main.getInstance().getConfig().set("SetupMode", "true");
				sender.sendMessage("§6System24 : §eThe SetupMode is now true");
			}
		}

		return true;
	}
}
