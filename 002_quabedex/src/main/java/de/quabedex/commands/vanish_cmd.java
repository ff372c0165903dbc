/*
 * Toggles whether the sender, or a named online player, is hidden from others. The static vanish
 * list records hidden players by UUID, and its membership decides which way each toggle goes. The
 * static online list supplies the viewers whose view is changed; this class only reads it, so
 * hiding reaches exactly the players it holds. Without system.vanish, or from the console, the
 * command ends without a reply.
 */
package de.quabedex.commands;

import de.quabedex.main;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class vanish_cmd implements CommandExecutor {

	public static ArrayList<UUID> vanish = new ArrayList<UUID>();
	public static ArrayList<Player> online = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) return true;
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("vanish") && p.hasPermission("system.vanish")) {
			if(args.length == 0) {
				if(vanish.contains(p.getUniqueId())) {
					// Shows the player again to every listed viewer before dropping the UUID, so
					// the list and the actual visibility change together.
					for(Player p1 : online) {
						p1.showPlayer(p);
					}
					vanish.remove(p.getUniqueId());
					p.sendMessage(main.prefix + "§aDu bist nun nicht mehr im Vanish");
				} else {
					vanish.add(p.getUniqueId());
					for(Player p1 : online) {
						p1.hidePlayer(p);
					}
					p.sendMessage(main.prefix + "§aDu bist nun im Vanish");
					return true;
				}
			} else if(args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if(!Bukkit.getOnlinePlayers().contains(target)) {
            		p.sendMessage(main.prefix + "§4Der Spieler ist nicht online!");
            		return true;
				}

				if(vanish.contains(target.getUniqueId())) {
					for(Player p1 : online) {
						p1.showPlayer(target);
					}
					vanish.remove(target.getUniqueId());
					p.sendMessage(main.prefix + target.getDisplayName() + " §aist nun nicht mehr im Vanish");
				} else {
					vanish.add(target.getUniqueId());
					for(Player p1 : online) {
						p1.hidePlayer(target);
					}
					p.sendMessage(main.prefix + target.getDisplayName() + " §aist nun im Vanish");
					return true;
			    }
			} else {
				// Two or more arguments only print the usage line.
				p.sendMessage(main.prefix + main.use + "§7/vanish <player>");
			}
		}
		
		return true;
	}

}
