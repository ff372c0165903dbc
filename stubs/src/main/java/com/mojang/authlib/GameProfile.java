// Part of the stand-in (stubs/) for Mojang's authlib, which the Bukkit/CraftBukkit 1.8.8 server carries.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;

/** A player's account, with its properties such as the skin in "textures". */
public class GameProfile {

	private final PropertyMap properties = new PropertyMap();

	public PropertyMap getProperties() {
		return properties;
	}
}
