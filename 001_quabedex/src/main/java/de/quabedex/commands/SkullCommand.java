/*
 * Gives a permitted player a head item owned by the named player, with an optional sound and a
 * configurable message; without permission or with two or more arguments nothing happens.
 */
package de.quabedex.commands;

import de.quabedex.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;

		if (p.hasPermission(Main.getInstance().getConfig().getString("Skull.Permission"))) {
			if (args.length == 0) {
				p.sendMessage("§cPlease use /skull <Player>");
			} else if (args.length == 1) {

				ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
				SkullMeta im = (SkullMeta) item.getItemMeta();
				im.setOwner(args[0]);
				im.setDisplayName("§b" + "Head of " + args[0]);
				item.setItemMeta(im);
				p.getInventory().addItem(item);

				if (Main.getInstance().getConfig().getString("Skull.Sound").equals("true")) {
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				}

				// § in the template becomes & first, so after %skull% is inserted every & turns
				// into §; "&eYou now have the head of %skull%" with Steve gives "§eYou now have
				// the head of Steve".
				p.sendMessage(Main.getInstance().getConfig().getString("Skull.Message").replaceAll("§", "&")
						.replace("%skull%", args[0]).replaceAll("&", "§"));
			}
		}

		return false;
	}
}
