/*
 * Switches a player's game mode from a numeric argument 0 to 3, either for the sender or, with a
 * second argument naming an online player, for that player. Only senders with system.gamemode pass
 * the check, and console senders are ignored. Each accepted number maps to one GameMode constant
 * and the affected player is told the new mode. Every path returns true, so Bukkit never prints
 * the command's usage text.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gm_cmd implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders get no reply, because the later messages and the one-argument form
		// need a Player.
		if(!(sender instanceof Player)) return true;
		Player p = (Player) sender;
		if(sender.hasPermission("system.gamemode")){
			// One argument changes the sender's own mode; args[0] is compared as text, so "0"
			// matches but "00" falls through to the unknown-mode message.
			if(args.length==1){
				if(args[0].equalsIgnoreCase("0")){
					sender.sendMessage(main.prefix + "§eDu bist nun im " + GameMode.SURVIVAL + "§eMODE");
					p.setGameMode(GameMode.SURVIVAL);
				}else if(args[0].equalsIgnoreCase("1")){
					sender.sendMessage(main.prefix + "§eDu bist nun im " + GameMode.CREATIVE +"§eMODE");
					p.setGameMode(GameMode.CREATIVE);
				}else if(args[0].equalsIgnoreCase("2")){
					sender.sendMessage(main.prefix + "§eDu bist nun im " + GameMode.ADVENTURE +"§eMODE");
					p.setGameMode(GameMode.ADVENTURE);
				}else if(args[0].equalsIgnoreCase("3")){
					sender.sendMessage(main.prefix + "§eDu bist nun im " + GameMode.SPECTATOR +"§eMODE");
					p.setGameMode(GameMode.SPECTATOR);
				}else{
					p.sendMessage(main.prefix + "§4Der mode existiert nicht!");
				}
			}else if(args.length==2){
				// In the two-argument form args[0] is still the mode and args[1] the player name,
				// so /gamemode 1 Steve makes Steve CREATIVE; names of players who are not online
				// give null.
				Player target = Bukkit.getPlayer(args[1]);
				if(target==null){
					p.sendMessage(main.prefix + "§cDer Spieler existiert nicht!");
					return true;
				}else{
						if(args[0].equalsIgnoreCase("0")){
							target.sendMessage(main.prefix + "§eDu bist nun im " + GameMode.SURVIVAL +"§eMODE");
							p.sendMessage(main.prefix + "§eDu hast den Spieler " + target.getDisplayName() + " §ein den Gamemode 0 gesetzt!");
							target.setGameMode(GameMode.SURVIVAL);
						}else if(args[0].equalsIgnoreCase("1")){
							target.sendMessage(main.prefix + "§eDu bist nun im " + GameMode.CREATIVE + "§eMODE");
							p.sendMessage(main.prefix + "§eDu hast den Spieler " + target.getDisplayName() + " §ein den Gamemode 1 gesetzt!");
							target.setGameMode(GameMode.CREATIVE);
						}else if(args[0].equalsIgnoreCase("2")){
							target.sendMessage(main.prefix + "§eDu bist nun im " + GameMode.ADVENTURE +"§eMODE");
							p.sendMessage(main.prefix + "§eDu hast den Spieler " + target.getDisplayName() + " §ein den Gamemode 2 gesetzt!");
							target.setGameMode(GameMode.ADVENTURE);
						}else if(args[0].equalsIgnoreCase("3")){
							target.sendMessage(main.prefix + "§eDu bist nun im " + GameMode.SPECTATOR +"§eMODE");
							p.sendMessage(main.prefix + "§eDu hast den Spieler " + target.getDisplayName() + " §ein den Gamemode 3 gesetzt!");
							target.setGameMode(GameMode.SPECTATOR);
						}else{
							p.sendMessage(main.prefix + "§4Der mode existiert nicht!");
							
					}
				}
			}else{
				// No arguments, or three or more, land here with the usage hint.
				p.sendMessage(main.prefix + main.use + "/gamemode <0,1,2,3> <Player>");
			}
		}else{
			p.sendMessage(main.prefix+main.NoPerm);
		}
		return true;
	}
}
