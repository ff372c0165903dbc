/*
 * Shapes what a joining player sees, driven by the Join section of the config: the broadcast join
 * message, an optional sound, heal, chat clearing and particles, then a welcome chat message and
 * title.
 */
package de.quabedex.Listeners;

import de.quabedex.Main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	private Main main;

	public JoinListener(Main main) {
		this.main = main;
		Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		// Replaces the server's default join broadcast; & becomes the § formatting prefix and
		// %player% the joining name, so "&7[+] &e%player%" for Steve gives "§7[+] §eSteve".
		e.setJoinMessage(main.getConfig().getString("Join.Message").replaceAll("&", "§")
				.replaceAll("%player%", e.getPlayer().getName()));

		if (main.getConfig().getString("Join.Sound").equals("true")) {
			e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 1, 1);
		}

		if (main.getConfig().getString("Join.Heal").equals("true")) {
			e.getPlayer().setFoodLevel(20);
			// Max health is reset to 20 before health is set, so setting health to 20 stays within
			// the limit.
			e.getPlayer().setMaxHealth(20);
			e.getPlayer().setHealth(20);
		}

		if (main.getConfig().getString("Join.ClearChatForPlayer").equals("true")) {
			// 160 blank lines push earlier chat out of this player's view.
			for (int i = 0; i != 160; i++) {
				e.getPlayer().sendMessage("");
			}
		}

		if (main.getConfig().getString("Join.Particle").equals("true")) {
			e.getPlayer().playEffect(e.getPlayer().getLocation(), Effect.FIREWORKS_SPARK, 40);
			e.getPlayer().playEffect(e.getPlayer().getLocation(), Effect.CLOUD, 40);
			e.getPlayer().playEffect(e.getPlayer().getLocation(), Effect.LAVA_POP, 50);
		}

		e.getPlayer().sendMessage(main.getConfig().getString("Join.WelcomeMessage").replaceAll("&", "§")
				.replaceAll("%player%", e.getPlayer().getName()));
		e.getPlayer().sendTitle(main.getConfig().getString("Join.WelcomeTitle").replaceAll("&", "§")
				.replaceAll("%player%", e.getPlayer().getName()),
				main.getConfig().getString("Join.WelcomeSubTitle").replaceAll("&", "§")
						.replaceAll("%player%", e.getPlayer().getName()));
	}
}
