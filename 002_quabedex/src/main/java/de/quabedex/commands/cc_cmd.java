/*
 * Handles /cc for players with system.cc: it pushes everyone's visible chat away with blank lines,
 * then announces who cleared it.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cc_cmd implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player))
            return true;
        Player p = (Player)sender;
        // %player% is filled in before & becomes §, so an & inside the display name is converted
        // as well.
        main.ChatClearMessage = main.cfg.getString("ChatClearMessage").replace("%player%", p.getDisplayName()).replace("&", "§");
        if (p.hasPermission("system.cc")) {
            if (cmd.getName().equalsIgnoreCase("cc")) {
                // One hundred single-space lines scroll earlier messages out of each client's chat
                // view.
                for (int i = 0; i < 100; i++)
                    Bukkit.broadcastMessage(" ");
                Bukkit.broadcastMessage(main.ChatClearMessage);
                return true;
            }
        } else {
            p.sendMessage(main.prefix + main.NoPerm);
        }
        return true;
    }
}
