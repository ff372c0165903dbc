/*
 * Lets a player with system.kick remove an online player from the server, using the words after
 * the name as the kick message. Console senders are ignored, and the command returns true on every
 * path, so Bukkit never prints its own usage text.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class kick_cmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("system.kick")) {
			if (cmd.getName().equalsIgnoreCase("kick")) {
                if (args.length >= 1) {
                	
                	// kick message is everything after the player name
                	String nachricht = "";
                	// Joins args[1] onward with single spaces, so "/kick Steve bye all" gives the
                	// message "bye all", while a name alone leaves the message empty.
                	for(int i = 1; i < args.length; i++) {
                		String part = args[i];
                		if(nachricht != "") {
                			nachricht += " ";
                		}
                		nachricht += part;
                	}
                	Player target = Bukkit.getPlayer(args[0]);
                	// Bukkit.getPlayer gives null for a name with no online match, and null is not
                	// in the online collection, so this check also guards kickPlayer below.
                	if(!Bukkit.getOnlinePlayers().contains(target)) {
                		p.sendMessage(main.prefix + "§4Der Spieler ist nicht online!");
                		return true;
                	}

                	target.kickPlayer(nachricht);
                	sender.sendMessage(main.prefix + "§3Der Spieler " + target.getName() + " wurde gekickt!");
                } else {
		    		sender.sendMessage(main.prefix + main.use + "§7/kick <message>");
		    	}
		    }
		} else {
			p.sendMessage(main.prefix + main.NoPerm);
		}
	}
	
		return true;
}
}
