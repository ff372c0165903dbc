/*
 * Cancels every block break while the config value Build.Break is exactly the string "false"; any
 * other value allows breaking, and the listener registers itself with the plugin manager when
 * constructed.
 */
package de.quabedex.Listeners;

import de.quabedex.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakListener implements Listener {

	private Main main;


	public BreakListener(Main main) {
		this.main = main;
		Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if(main.getConfig().getString("Build.Break").equals("false")) {
			e.setCancelled(true);	
		}
	}
}
