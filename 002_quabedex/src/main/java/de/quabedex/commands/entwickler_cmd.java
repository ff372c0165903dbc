/*
 * Handles /entwickler: sends the sender three fixed credit lines and plays a blaze sound at the
 * sender's location.
 */
package de.quabedex.commands;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class entwickler_cmd implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        Player p = (Player)sender;
        sender.sendMessage("xSystem by DevUser | Alex");
        sender.sendMessage("https://devuser.example/");
        sender.sendMessage("Ich freue mich über eine positive Bewertung, und ich hoffe euch gefällt das Plugin!");
        p.playSound(p.getLocation(), Sound.BLAZE_BREATH, 10.0F, 10.0F);
        // Returning false makes Bukkit also send the command's usage text after the credits.
        return false;
    }
}
