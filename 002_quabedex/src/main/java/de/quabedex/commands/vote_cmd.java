/*
 * Checks the command name, ignoring case, before sending, so the executor stays silent if it is
 * bound to another command; it returns true in every case.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sends the four vote lines cached in onEnable; no permission is checked.
 */
public class vote_cmd implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("vote")) {
            sender.sendMessage(main.Vote1);
            sender.sendMessage(main.Vote2);
            sender.sendMessage(main.Vote3);
            sender.sendMessage(main.Vote4);
        }
        return true;
    }
}
