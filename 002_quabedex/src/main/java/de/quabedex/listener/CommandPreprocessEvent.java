package de.quabedex.listener;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandPreprocessEvent implements Listener
{
  @EventHandler
  public void onCommand(PlayerCommandPreprocessEvent e)
  {
    Player p = e.getPlayer();
    // The help map knows every command of the server under "/name", so a command it lacks doesn't
    // exist; the player is told instead of the server's own reply.
    String cmd = e.getMessage().split(" ")[0];
    if (Bukkit.getHelpMap().getHelpTopic(cmd) == null) {
      main.UnknownCommand = main.cfg.getString("UnknownCommand").replace("&", "§");
      p.sendMessage(main.prefix + main.UnknownCommand);
      e.setCancelled(true);
    }
  }
}
