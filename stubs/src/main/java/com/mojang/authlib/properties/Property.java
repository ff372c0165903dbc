// Part of the stand-in (stubs/) for Mojang's authlib, which the Bukkit/CraftBukkit 1.8.8 server carries.
package com.mojang.authlib.properties;

public class Property {

	private final String value;

	/** A property under its name, such as "textures", with its value. */
	public Property(String name, String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
