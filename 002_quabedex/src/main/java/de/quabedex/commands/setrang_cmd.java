/*
 * Sets an online player's permission group by running a console command, for players with
 * system.setrang. It needs exactly two arguments, the player name and the group name, and reports
 * the change back to the sender.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setrang_cmd implements CommandExecutor{
 
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) return true;
		Player p = (Player) sender;
		if(p.hasPermission("system.setrang")){
			// Other command names routed here return true with no message.
			if(cmd.getName().equalsIgnoreCase("setrang")){
				if(args.length!=2){
					p.sendMessage(main.prefix + main.use + "§7/setrang <player> <rang>");
					return true;
				}else{
					Player target = Bukkit.getPlayer(args[0]);
					if(target==null){
						p.sendMessage(main.prefix + "§cDer Spieler existiert nicht!");
						return true;
					}
					String Rang = args[1];
					// Runs as the console, so the caller's own rights on that command do not
					// matter; /setrang Steve vip runs "pex user Steve group set vip".
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + target.getName() + " group set " + Rang);
					p.sendMessage(main.prefix + "§aDu hast dem Spieler " + target.getName() + " den Rang " + Rang + " gesetzt!");
				}
			}
 			}else{
				p.sendMessage(main.prefix+main.NoPerm);
			}
		return true;
		}

}
