/*
 * On each join, adds the player to vanish_cmd's shared online collection and replaces the join
 * message with the configured JoinMessage text.
 */
package de.quabedex.listener;

import de.quabedex.commands.vanish_cmd;
import de.quabedex.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener
{
  @EventHandler
  public void onJoin(PlayerJoinEvent e)
  {
    Player p = e.getPlayer();
    vanish_cmd.online.add(p);
    // Turns & into § colour codes, fills %player% with the display name, and keeps the result in
    // main.JoinMessage.
    main.JoinMessage = main.cfg.getString("JoinMessage").replace("&", "§").replace("%player%", p.getDisplayName());

    e.setJoinMessage(main.JoinMessage);
  }
}
