/*
 * Answers /forum for any sender, console included, with the configured forum text, which is
 * re-read and colour-converted on every call.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class forum_cmd implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        main.forummessage = main.cfg.getString("forummessage").replace("&", "§");
        if (cmd.getName().equalsIgnoreCase("forum"))
            sender.sendMessage(main.prefix + main.forummessage);
        return true;
    }
}
