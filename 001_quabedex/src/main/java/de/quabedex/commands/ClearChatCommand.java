/*
 * Lets a permitted player blank everyone's chat with 160 empty broadcasts, announce who did it and
 * optionally play a sound to all online players.
 */
package de.quabedex.commands;

import de.quabedex.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChatCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Console senders are ignored but reported as handled.
		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;

		if (p.hasPermission(Main.getInstance().getConfig().getString("ClearChat.Permission"))) {

			for (int i = 0; i != 160; i++) {
				Bukkit.broadcastMessage("");
			}
			Bukkit.broadcastMessage(Main.getInstance().getConfig().getString("ClearChat.Message")
					.replaceAll("&", "§").replaceAll("%player%", p.getName()));

			if (Main.getInstance().getConfig().getString("ClearChat.Sound").equals("true")) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				}
				
			}

		} else {
			// Returning false makes the server show the command's usage text instead of a
			// permission message.
			return false;
		}

		return true;
	}

}
