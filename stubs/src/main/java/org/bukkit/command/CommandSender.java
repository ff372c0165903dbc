// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}
