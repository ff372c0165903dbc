/*
 * Handles /feed. With no argument it fills the sender's hunger; with one name it fills that online
 * player's hunger and tells both sides. Any other argument count shows the usage hint. Every path
 * needs system.feed, and console senders are ignored.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class feed_cmd implements CommandExecutor{
    public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;
        if (p.hasPermission("system.feed")) {
            if (args.length == 0) {
                p.sendMessage(main.prefix + main.feed);
               // 20 is a full hunger bar.
               p.setFoodLevel(20);
            } else if (args.length == 1) {
                // Bukkit.getPlayer only finds online players, so an offline or unknown name ends
                // with the not-found message.
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    p.sendMessage(main.prefix + "§cDer Spieler existiert nicht!");
                    return true;
                }
                target.setFoodLevel(20);
                target.sendMessage(main.prefix + main.feed);
                p.sendMessage(main.prefix + "§eDu hast den Hunger von " + target.getDisplayName() + " §egestillt!");
            } else {
                p.sendMessage(main.prefix + main.use + "§7/feed <player>");
            }
        } else {
            p.sendMessage(main.prefix + main.NoPerm);
        }
        return true;
    }
}
