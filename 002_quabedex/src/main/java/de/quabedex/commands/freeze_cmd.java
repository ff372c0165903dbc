/*
 * Toggles a player's frozen state by keeping their UUID in a shared static list, and cancels
 * movement events for anyone in that list. The command needs system.freeze and exactly one online
 * player name; each call flips that target's membership, tells the sender and plays a sound to the
 * target. The movement handler reads the same list, so a freeze or unfreeze takes effect on the
 * target's next move event.
 */
package de.quabedex.commands;

import de.quabedex.main;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class freeze_cmd implements CommandExecutor, Listener {
	
	/**
	 * Static so the command executor and the listener see the same entries; lookups and removals
	 * scan the list linearly.
	 */
	public static ArrayList<UUID> freeze = new ArrayList<UUID>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		

		
		if(!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("system.freeze")) {
			if(args.length == 0) {
				p.sendMessage(main.prefix + main.use + " §7/freeze <player>");
				return true;
			}
			
			Player target = Bukkit.getPlayer(args[0]);
			
			// Bukkit.getPlayer gives null for an unknown name, and contains(null) is false, so
			// unknown names get the offline message.
			if(!Bukkit.getOnlinePlayers().contains(target)) {
				p.sendMessage(main.prefix + "§4Der Spieler ist nicht online!");
				return true;
			} else {
				if(args.length != 0) {
					if(args.length == 1) {
						// Toggle: running the command twice on the same target unfreezes them.
						if(freeze.contains(target.getUniqueId())) {
							freeze.remove(target.getUniqueId());
							p.sendMessage(main.prefix + "§cDu hast den Freeze-Modus von " + target.getDisplayName() + " §cdeaktiviert");
							target.playSound(target.getLocation(), Sound.BLAZE_BREATH, 10, 10);
						} else {
							freeze.add(target.getUniqueId());
							p.sendMessage(main.prefix + "§aDu hast den Freeze-Modus von " + target.getDisplayName() + " §aaktivert");
							target.playSound(target.getLocation(), Sound.BLAZE_BREATH, 10, 10);							
						}
					} else {
						// Two or more arguments fall here and only print the usage line.
						p.sendMessage(main.prefix + main.use + " §7/freeze <player>");
					}
				}
			}
				
		} else {
			p.sendMessage(main.prefix + main.NoPerm);
			return true;
		}
		
		Player target = Bukkit.getPlayer(args[0]);
		
		if(freeze.contains(p.getUniqueId())) {

			Bukkit.getScheduler().scheduleSyncRepeatingTask(main.instance, new Runnable() {
				@Override
				public void run() {
					if(freeze.contains(target.getUniqueId())) {
						
					}
					target.openInventory(p.getInventory());
					target.teleport(target.getLocation());
				}
			}, 0L, 0L);
		}
			
		return true;
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(freeze.contains(p.getUniqueId())) {
			// Cancelling a move event keeps the player at their previous position, including head
			// rotation, since rotation also fires this event.
			e.setCancelled(true);
		}
	
    }
	
		
}
