/*
 * Cancels every block placement while Build.Place is exactly the string "false"; any other value
 * allows it, and the constructor registers the listener itself.
 */
package de.quabedex.Listeners;

import de.quabedex.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlaceListener implements Listener {

	private Main main;

	public  PlaceListener(Main main) {
		this.main = main;
		Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if (main.getConfig().getString("Build.Place").equals("false")) {
			e.setCancelled(true);
		}
	}
}
