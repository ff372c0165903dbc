/*
 * Restores health and food to 20 for the sender or, with one argument, for the exactly named
 * online player; console senders and two or more arguments do nothing.
 */
package de.quabedex.commands;

import de.quabedex.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if (!(sender instanceof Player)) {
			return true;
		}
		Player player = (Player) sender;

		if (args.length == 0) {
			// Without the self-heal permission this returns silently, while the other-player
			// branch below sends NoPerms.
			if (!(sender.hasPermission(Main.getInstance().getConfig().getString("Heal.Permission")))) {
				return true;
			}

			if(Main.getInstance().getConfig().getString("Heal.Sound").equals("true")) {
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}

			player.setFoodLevel(20);
			player.setHealth(20);
			player.sendMessage(
					Main.getInstance().getConfig().getString("Heal.Message").replaceAll("&", "§"));

		} else if (args.length == 1) {
			if (!(sender.hasPermission(Main.getInstance().getConfig().getString("Heal.Other.Permission")))) {
				sender.sendMessage(
						Main.getInstance().getConfig().getString("NoPerms").replaceAll("&", "§"));
				return true;
			}
			// getPlayerExact matches the whole name, so a partial name like "Ste" for Steve is not
			// found.
			Player target = Bukkit.getPlayerExact(args[0]);

			if (target == null) {
				sender.sendMessage(
						Main.getInstance().getConfig().getString("Heal.NoFound").replaceAll("&", "§"));
				player.playSound(player.getLocation(), Sound.CHEST_OPEN, 4, 4);
				return true;
			}

			target.setHealth(20);
			target.setFoodLevel(20);

			// The sound and the confirmation below go to the sender; the healed target receives
			// neither.
			if(Main.getInstance().getConfig().getString("Heal.Sound").equals("true")) {
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}

			player.sendMessage(Main.getInstance().getConfig().getString("Heal.Other.Message")
					.replaceAll("&", "§").replaceAll("%player%", target.getName()));
		}

		return true;
	}
}
