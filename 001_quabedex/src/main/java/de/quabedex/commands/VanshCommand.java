/*
 * Hides or shows the sender to every player online at that moment with /vanish on or off; players
 * who join later are not affected by this call.
 */
package de.quabedex.commands;

import de.quabedex.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanshCommand implements CommandExecutor {

	/**
	 * Read once when the executor is created, so a later config reload does not change the prefix
	 * used here.
	 */
	public String pr = Main.getInstance().getConfig().getString("Prefix").replaceAll("&", "§");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;

		// Without permission nothing is sent.
		if (p.hasPermission(Main.getInstance().getConfig().getString("Vanish.Permission"))) {

			if (args.length == 0) {
				p.sendMessage(pr + "§cUsage : on/off");

			} else if (args.length == 1 && args[0].equalsIgnoreCase("on")) {
				p.sendMessage(pr + "§aYou are invisible now");
				if (Main.getInstance().getConfig().getString("Vanish.Sound").equals("true")) {
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				}
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.hidePlayer(p);
				}

			} else if (args.length == 1 && args[0].equalsIgnoreCase("off")) {
				p.sendMessage(pr + "§cYou are not invisible anymore");

				if (Main.getInstance().getConfig().getString("Vanish.Sound").equals("true")) {
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				}
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.showPlayer(p);
				}

			}
		}

		// Returning false makes the server also print the command's usage text.
		return false;
	}

}
