/*
 * Lets a player with system.invsee open the live inventory of another online player, named by the
 * single argument, and sends a configurable confirmation.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class invsee_cmd implements CommandExecutor{
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) return true;
		Player p = (Player) sender;
		if(p.hasPermission("system.invsee")){
			if(args.length!=1){
				p.sendMessage(main.prefix + main.use + "§7/invsee <player>");
			}else{
				Player target = Bukkit.getPlayer(args[0]);
				if(target==null){
					p.sendMessage(main.prefix + "§cDer Spieler existiert nicht!");
					return true;
				}
				// Rebuilt on each use from the invseemessage config entry, with & colour codes
				// turned into § and %player% filled with the target's name.
				main.invseemessage = main.cfg.getString("invseemessage").replace("&", "§").replace("%player%", target.getName());
				p.openInventory(target.getInventory());
				p.sendMessage(main.prefix + main.invseemessage);
			}
		}else{
			p.sendMessage(main.prefix+main.NoPerm);
		}
		return true;
	}

}
