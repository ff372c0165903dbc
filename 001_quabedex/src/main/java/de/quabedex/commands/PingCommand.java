/*
 * Answers /ping with the sender's latency in milliseconds after the configured Prefix, but only
 * while the config value Ping is exactly the string "true"; in any other case it sends nothing and
 * still returns true.
 */
package de.quabedex.commands;

import de.quabedex.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PingCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;

		if (Main.getInstance().getConfig().getString("Ping").equals("true")) {
			// The ping comes from the server-internal handle of CraftPlayer in v1_8_R3.
			p.sendMessage(Main.getInstance().getConfig().getString("Prefix").replaceAll("&", "§")
					+ "§eYour ping: §6" + ((CraftPlayer) p).getHandle().ping + "ms");
		}

		return true;
	}
}
