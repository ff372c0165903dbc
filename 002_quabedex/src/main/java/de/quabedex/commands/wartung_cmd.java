/*
 * Toggles a maintenance flag kept under the Wartung config key, for senders with system.wartung.
 * Turning it on kicks each online player who lacks system.wartung.bypass, using the configured
 * kick message. Turning it off only clears the flag. Either way the sender is told the new state
 * and the config is saved.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class wartung_cmd implements CommandExecutor{
	
	
	public boolean onCommand(final CommandSender sender, final Command cmd, String arg, final String[] args)
	{
		if (sender.hasPermission("system.wartung"))
			{
				// Any argument shows the usage hint instead of toggling.
				if (args.length == 0)
				{
					// A missing Wartung key reads as false, so the first use turns maintenance on.
					if(main.cfg.getBoolean("Wartung") == false)
					{
						
							
							main.cfg.set("Wartung", true);
							for(Player all : Bukkit.getOnlinePlayers())
							{
							// Bypass holders stay online, and the sender can be one of them.
							if(all.hasPermission("system.wartung.bypass"))
							{
							}else
							{
							all.kickPlayer(main.Wartungkickmessage);
							}
							main.saveCFG();
							
						}
						
						sender.sendMessage(main.prefix + main.WartungEnableMessage);
					}else
					{
						main.cfg.getBoolean("Wartung", true);
						sender.sendMessage(main.prefix + main.WartungDisableMessage);
						main.cfg.set("Wartung", false);
						
					}
					
					// Saving here persists the new flag for both branches.
					main.saveCFG();
				}else
				{
					sender.sendMessage(main.prefix + main.use + "§7/wartung");
				}
			}else
		{
			sender.sendMessage(main.prefix + main.NoPerm);
		}
		return true;
	}

}
