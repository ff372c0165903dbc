/*
 * Blocks chat while the globalmute flag in globalmute_cmd is set, letting players with the bypass
 * permission still talk.
 */
package de.quabedex.listener;

import de.quabedex.commands.globalmute_cmd;
import de.quabedex.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {

	@EventHandler
	public void onChat(final AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		
		if(globalmute_cmd.globalmute) {
			if(!p.hasPermission("system.globalmute.bypass")) {
				p.sendMessage(main.prefix + "§eDer Chat ist momentan deaktiviert!");
				// Cancelling stops the broadcast, so only the sender sees the notice above.
				e.setCancelled(true);
			}
		}
		
	}

}
