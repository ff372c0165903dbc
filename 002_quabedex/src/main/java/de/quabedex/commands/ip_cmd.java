/*
 * Shows a player who holds system.ipshow the network address of one online player, filled into the
 * IpShow config template. In that template, & becomes the § color mark, %player% becomes the
 * target's name and %ip% becomes the address text. Console senders and names with no online player
 * get no reply.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ip_cmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) 
			return true;
		
        Player p = (Player) sender;
		if (p.hasPermission("system.ipshow")) {
            // A wrong argument count sends the usage line, and the next check then skips the
            // lookup, so no early return is needed here.
            if (args.length != 1) 
            	p.sendMessage(main.prefix + main.use + "§7/ip <player>");
			
			if (args.length == 1) {
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null)
                    return true;
                
                p.sendMessage(main.prefix + 
                		main.cfg.getString("IpShow").replaceAll("&", "§").replaceAll("%player%", target.getName()).replaceAll("%ip%", target.getAddress().toString()));
            }
        } else {
            p.sendMessage(main.prefix + main.NoPerm);
        }

        return true;
    }

}
