/*
 * Handles /heal for player senders only. No argument heals the sender, one argument heals the
 * named online player and tells both, and more arguments bring the usage line. Texts come from
 * static fields on main.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Heals the sender or a named online player to full health; requires system.heal.
 */
public class heal_cmd implements CommandExecutor{
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        // Console and other non-player senders get no reply; returning true stops the server from
        // printing the command's usage.
        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;
        if (p.hasPermission("system.heal")) {
            if (args.length == 0) {
                p.setHealth(p.getMaxHealth());
                p.sendMessage(main.prefix + main.heal);
            } else if (args.length == 1) {
                // Only online players are found; the result is null when no one matches.
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    p.sendMessage(main.prefix + "§cDer Spieler existiert nicht!");
                    return true;
                }
                target.setHealth(target.getMaxHealth());
                target.sendMessage(main.prefix + main.heal);
                p.sendMessage(main.prefix + "§eDu hast " + target.getDisplayName() + " §egeheilt!");
            } else {
                p.sendMessage(main.prefix + main.use + "§7/heal <player>");
            }
        } else {
            p.sendMessage(main.prefix + main.NoPerm);
        }
        return true;
    }
}
