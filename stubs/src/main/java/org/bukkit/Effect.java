// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit;

public enum Effect {
	FIREWORKS_SPARK, CLOUD, LAVA_POP
}
