/*
 * Answers the bewerben command by sending the sender the shared prefix plus a stored message.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class bewerben_cmd implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // bewerbenmessage is cached in onEnable.
        if (cmd.getName().equalsIgnoreCase("bewerben"))
            sender.sendMessage(main.prefix + main.bewerbenmessage);
        // Returning true stops the server from replying with the command's usage text.
        return true;
    }
}
