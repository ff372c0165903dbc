// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.inventory.meta;

public class ItemMeta {

	private String displayName;

	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public String toString() {
		return "name=" + displayName;
	}
}
