/*
 * On each quit, removes the player from vanish_cmd's shared online collection and replaces the
 * quit message with the configured QuitMessage text.
 */
package de.quabedex.listener;

import de.quabedex.commands.vanish_cmd;
import de.quabedex.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitEvent implements Listener
{
  @EventHandler
  public void onQuit(PlayerQuitEvent e)
  {
    Player p = e.getPlayer();
    vanish_cmd.online.remove(p);
    // Turns & into § colour codes, fills %player% with the display name, and keeps the result in
    // main.QuitMessage.
    main.QuitMessage = main.cfg.getString("QuitMessage").replace("&", "§").replace("%player%", p.getDisplayName());

    e.setQuitMessage(main.QuitMessage);
  }
}
