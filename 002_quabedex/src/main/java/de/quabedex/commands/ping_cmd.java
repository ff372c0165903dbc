/*
 * Replies to a player with their own connection latency, printed after the configured ping text.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ping_cmd implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Reread from config on every call, with & turned into §, before the sender check.
		main.ping = main.cfg.getString("ping").replace("&", "§");
			if(!(sender instanceof Player)) return true;
			Player player = (Player) sender;
		if(args.length==0){
			// The cast to CraftPlayer ties this to the v1_8_R3 server internals, whose handle
			// holds the ping value.
			sender.sendMessage(main.prefix + main.ping + ((CraftPlayer) player).getHandle().ping);
		}else{
			sender.sendMessage(main.prefix + main.ping + ((CraftPlayer) player).getHandle().ping);
		}
		return true;
	}

}
