package de.quabedex.commands;

import de.quabedex.Main;

import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class SkinCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		Player p = (Player) sender;

		if (p.hasPermission(Main.getInstance().getConfig().getString("Skin.Permission"))) {
			if (args.length == 0) {
				p.sendMessage("§cPlease use /skin <Player>");
			} else {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					p.sendMessage("§cPlayer not found!");
				} else {
					// The skin is the "textures" property of the game profile. It is copied before
					// the sender's is removed, since the target may be the sender.
					ArrayList<Property> textures = new ArrayList<Property>(
							((CraftPlayer) target).getProfile().getProperties().get("textures"));
					PropertyMap properties = ((CraftPlayer) p).getProfile().getProperties();
					properties.removeAll("textures");
					properties.putAll("textures", textures);

					// Hiding and showing the sender again makes every player draw the new skin.
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.hidePlayer(p);
						all.showPlayer(p);
					}
					p.sendMessage("§aYou now have the skin of " + target.getName());
				}
			}
		} else {
			p.sendMessage(Main.getInstance().getConfig().getString("NoPerms").replaceAll("&", "§"));
		}

		return true;
	}
}
