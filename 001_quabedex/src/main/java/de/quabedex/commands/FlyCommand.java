/*
 * Toggles flight for the player running /fly, with membership in ArrayData.getFly as the only
 * record of whether it is on; the constructor binds itself as the executor for the fly command.
 */
package de.quabedex.commands;

import de.quabedex.Main;
import de.quabedex.methods.ArrayData;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {

	private Main main;

	public FlyCommand(Main main) {
		this.main = main;
		main.getCommand("fly").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission(main.getConfig().getString("Fly.Permission"))) {

			// Any arguments are silently ignored; only the bare command toggles.
			if (args.length == 0) {
				if (ArrayData.getFly.contains(p)) {
					// On enable, flight is allowed before flying starts because Bukkit rejects
					// setFlying(true) while flight is not allowed.
					p.setFlying(false);
					p.setAllowFlight(false);
					ArrayData.getFly.remove(p);
					// %prefix% is filled with the Prefix value after both strings have & converted
					// to §.
					p.sendMessage(main.getConfig().getString("Fly.DisableMessage").replaceAll("&", "§")
							.replaceAll("%prefix%", main.getConfig().getString("Prefix").replaceAll("&", "§")));

					if (main.getConfig().getString("Fly.Sound").equals("true")) {
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 2, 2);
					}

				} else {
					p.setAllowFlight(true);
					p.setFlying(true);
					ArrayData.getFly.add(p);
					p.sendMessage(main.getConfig().getString("Fly.EnableMessage").replaceAll("&", "§")
							.replaceAll("%prefix%", main.getConfig().getString("Prefix").replaceAll("&", "§")));

					if (main.getConfig().getString("Fly.Sound").equals("true")) {
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 2, 2);
					}
				}

			}

		} else {
			p.sendMessage(main.getConfig().getString("NoPerms").replaceAll("&", "§"));
		}

		return true;
	}

}
