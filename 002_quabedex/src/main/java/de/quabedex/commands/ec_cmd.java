/*
 * Handles the ec command for players and ignores console senders: with system.ec and any argument
 * count other than one it opens the sender's own ender chest, and with exactly one argument and
 * system.ec.other it opens the named online player's ender chest.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ec_cmd implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
     
        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("ec")) {
            // With only system.ec, "/ec Steve" skips this branch and, lacking system.ec.other,
            // ends at the no-permission message.
            if(p.hasPermission("system.ec") && args.length != 1) {
                p.sendMessage(main.prefix + main.Enderchestopen);
                p.openInventory(p.getEnderChest());
                return true;
            } else if(p.hasPermission("system.ec.other")) {
                if(args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);
                    // Bukkit.getPlayer gives null for an unknown name, and the online set never
                    // contains null, so such names reach the offline message.
                    if(Bukkit.getOnlinePlayers().contains(target)) {
                        // Rebuilt from the config on every use so %player% holds the current
                        // target's name; ampersands become section-sign color codes.
                        main.Enderchestotheropen = main.cfg.getString("Enderchestotheropen").replace("%player%", target.getName()).replace("&", "§");
                        p.openInventory(target.getEnderChest());
                        p.sendMessage(main.prefix + main.Enderchestotheropen);
                        
                    } else {
                    	p.sendMessage(main.prefix  + "§4Der Spieler ist nicht online!");
                    }
                }
            } else {
                p.sendMessage(main.prefix + main.NoPerm);
            }
        }
     
        return true;
    }
 
}
