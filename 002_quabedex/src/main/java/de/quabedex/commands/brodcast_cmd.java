/*
 * Handles /brodcast. A player with system.br gets all arguments joined with single spaces and sent
 * to every online player in dark red after the prefix. With no arguments the player sees a usage
 * hint instead, and console senders get no reply at all.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class brodcast_cmd implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Refreshes the shared usage text from the in-memory config on every call, turning each &
        // into the § colour marker.
        main.use = main.cfg.getString("use").replace("&", "§");
        if (sender instanceof Player) {
            Player p = (Player)sender;
            if (p.hasPermission("system.br")) {
                if (cmd.getName().equalsIgnoreCase("brodcast")) {
                    if (args.length >= 1) {
                        String message = "";
                        for (String part : args) {
                            // On the first part, message still holds the empty literal, so no
                            // space goes before it; ["Hallo","Welt"] becomes "Hallo Welt".
                            if (message != "") {
                                message = message + " ";
                            }
                            message = message + part;
                        }
                        Bukkit.broadcastMessage(main.prefix + "§4" + message);
                        return true;
                    }
                    p.sendMessage(main.prefix + main.use + "§7/brodcast <message>");
                }
            } else {
                p.sendMessage(main.prefix + main.NoPerm);
            }
        }
        return true;
    }
}
