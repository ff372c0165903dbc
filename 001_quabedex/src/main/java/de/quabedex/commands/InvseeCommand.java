/*
 * Handles /invsee for a player sender. With the permission named by Invsee.Permission in the
 * config and an online player as the first argument, it opens that player's inventory to the
 * sender. Otherwise it answers with usage, not-found or the configured no-permission text.
 */
package de.quabedex.commands;

import de.quabedex.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InvseeCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;

		if (p.hasPermission(Main.getInstance().getConfig().getString("Invsee.Permission"))) {
			if (args.length == 0) {
				p.sendMessage("§cPlease use /invsee <Player>");
			} else {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					p.sendMessage("§cPlayer not found!");
				} else {
					// The target's own inventory opens, so items moved in it change the target's.
					p.openInventory(target.getInventory());
				}
			}
		} else {
			// The no-permission text is read from the config on each call, and every & in it
			// becomes a § color code before sending.
			p.sendMessage(Main.getInstance().getConfig().getString("NoPerms").replaceAll("&", "§"));
		}

		return true;
	}
}
