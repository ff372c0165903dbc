// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A command that a plug-in declares in its plugin.yml. Without an executor the plug-in's own
 * onCommand runs it.
 */
public class Command {

	private final String name;
	private final String usage;
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public Command(String name, String usage, JavaPlugin plugin) {
		this.name = name;
		this.usage = usage == null ? "/" + name : usage;
		this.plugin = plugin;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public CommandExecutor getExecutor() {
		return executor == null ? plugin : executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
