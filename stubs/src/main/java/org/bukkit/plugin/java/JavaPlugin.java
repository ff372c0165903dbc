// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** The main class of a plug-in, which the server creates from its jar. */
public abstract class JavaPlugin implements Plugin, CommandExecutor {

	private Server server;
	private String name;
	private URLClassLoader loader;
	private FileConfiguration config;

	/** Called by the server once it has created the plug-in. */
	public final void init(Server server, String name, URLClassLoader loader) {
		this.server = server;
		this.name = name;
		this.loader = loader;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Runs a command of this plug-in that has no executor. */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	@Override
	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	/** A command that plugin.yml declares for this plug-in, else null. */
	public Command getCommand(String name) {
		return server.getCommand(name, this);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads plugins/NAME/config.yml, with the jar's config.yml as its defaults. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile());
		URL defaults = loader.findResource("config.yml");
		if (defaults != null) {
			FileConfiguration jar = new FileConfiguration();
			try (Reader reader = new InputStreamReader(defaults.openStream(), StandardCharsets.UTF_8)) {
				jar.load(reader);
			} catch (IOException e) {
				e.printStackTrace();
			}
			config.setDefaults(jar);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private File configFile() {
		return new File(new File("plugins", name), "config.yml");
	}
}
