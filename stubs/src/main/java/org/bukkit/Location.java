// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit;

public class Location {

	public final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
