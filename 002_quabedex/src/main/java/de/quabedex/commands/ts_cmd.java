/*
 * Answers the ts command with a configurable message sent to any sender, the console included.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ts_cmd implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		
		  // Reread on every call from the tsmessage entry, with & turned into §, and stored in
		  // main.tsmessage.
		  main.tsmessage = main.cfg.getString("tsmessage").replace("&", "§");
		 if(cmd.getName().equalsIgnoreCase("ts"))   
		        {   
		            sender.sendMessage(main.prefix + main.tsmessage);    
		    }   
		    return true;  

		
	}

}
