/*
 * Answers the shop command with a configurable message sent to any sender, the console included.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class shop_cmd implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Reread on every call from the shopmessage entry, with & turned into §, and stored in
		// main.shopmessage.
		main.shopmessage = main.cfg.getString("shopmessage").replace("&", "§");
		 if(cmd.getName().equalsIgnoreCase("shop"))   
		        {   
		            sender.sendMessage(main.prefix + main.shopmessage);    
		    }   
		    return true;  


		
	}

}
