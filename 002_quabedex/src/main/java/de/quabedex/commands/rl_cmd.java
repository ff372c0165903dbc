/*
 * Reloads the whole server for senders with system.rl and announces it to every online player
 * before and after.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class rl_cmd implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		// Other command names routed to this executor return true without a message.
		if (cmd.getName().equalsIgnoreCase("rl")) 
		       	{ 
		    if(sender.hasPermission("system.rl"))
		    {
		
		    Bukkit.broadcastMessage(main.prefix + "§cDER SERVER RELOADED!!! \nBITTTE BEWEGE DICH NICHT!!!");
		    // The reload runs inside this call, so the second broadcast goes out only after it
		    // returns.
		    Bukkit.reload(); 
		    Bukkit.broadcastMessage(main.prefix + "§aDer Reload wurde erfolgreich abgeschlossen! \n Du darfst dich nun wieder bewegen!"); 
		    } 
		    else 
		    { 
		    sender.sendMessage(main.prefix+main.NoPerm);
		    	    }
		        }
		        return true;
	}
		    }
