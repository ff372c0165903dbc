// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package net.minecraft.server.v1_8_R3;

/** The server's own object of a player, as CraftPlayer.getHandle() gives it. */
public class EntityPlayer {

	/** The player's latency in milliseconds, given when it joins. */
	public int ping;
}
