// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A player's inventory or ender chest: the items it holds, under a title such as "Bob's inventory". */
public class Inventory {

	private final String title;
	private final List<ItemStack> items = new ArrayList<ItemStack>();

	public Inventory(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void addItem(ItemStack... items) {
		this.items.addAll(Arrays.asList(items));
	}

	@Override
	public String toString() {
		return items.toString();
	}
}
