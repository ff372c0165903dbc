/*
 * While the config flag Wartung is true, refuses logins without the bypass permission, showing
 * main.Wartungnojoinmessage.
 */
package de.quabedex.listener;

import de.quabedex.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class WartungsListener implements Listener{
	
	
	
	@EventHandler
	public void onWartung(PlayerLoginEvent e) {
		
		Player p = e.getPlayer();
		
		if(main.cfg.getBoolean("Wartung")) {
			
			if(p.hasPermission("system.wartung.bypass")) {
				// allow() sets the result to ALLOWED, overriding any earlier refusal of this
				// login.
				e.allow();
			}else {
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER, main.Wartungnojoinmessage);
			}
			
		}
	}

}
