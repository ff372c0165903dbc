/*
 * Cancels item drops while Build.DropItems is exactly "false"; it has no self-registering
 * constructor, so Main registers it.
 */
package de.quabedex.Listeners;

import de.quabedex.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropListener implements Listener {

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if(Main.getInstance().getConfig().getString("Build.DropItems").equals("false")) {
			e.setCancelled(true);
		}
		
	}
}
