// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

/** The class of every player on the server. */
public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer();
	private final GameProfile profile = new GameProfile();

	/** Every player comes with a skin of its own. */
	public CraftPlayer(String name) {
		super(name);
		profile.getProperties().put("textures", new Property("textures", "skin of " + name));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public GameProfile getProfile() {
		return profile;
	}
}
