/*
 * Replaces the quit broadcast with Leave.Message, turning & into the § formatting prefix and
 * %player% into the leaving player's name; Main registers this listener.
 */
package de.quabedex.Listeners;

import de.quabedex.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveListener implements Listener {

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		e.setQuitMessage(Main.getInstance().getConfig().getString("Leave.Message").replaceAll("&", "§")
			.replaceAll("%player%", e.getPlayer().getName()));
		
	}
}
