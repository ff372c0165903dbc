// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: it loads the plug-in jars, runs commands and events, and keeps the players. Every
 * line it prints names whom it reaches, as "[Alice] ..." or "[console] ...".
 */
public class Server {

	private final PrintStream out;
	private final List<File> jars;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	/** The commands that the plug-ins declare, by lower-case name. */
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final PluginManager pluginManager = new PluginManager();
	private final HelpMap helpMap = new HelpMap();
	/** Everyone who has come since the start, by lower-case name. */
	private final Map<String, CraftPlayer> players = new HashMap<String, CraftPlayer>();
	private final List<Player> online = new ArrayList<Player>();
	private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
	/** The PermissionsEx groups that "pex user NAME group set GROUP" gave. */
	private final Map<String, String> groups = new HashMap<String, String>();
	private final CommandSender console = new CommandSender() {

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			print("console", message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public Server(PrintStream out, List<File> jars) {
		this.out = out;
		this.jars = jars;
	}

	/** Prints one line; a line break in the text is shown as \n. */
	public void print(String to, String text) {
		out.println("[" + to + "] " + text.replace("\n", "\\n"));
	}

	public void error(String what, Throwable e) {
		print("console", what);
		e.printStackTrace(out);
	}

	/** Loads every plug-in jar and enables the plug-ins. */
	public void enable() {
		for (File jar : jars) {
			try {
				load(jar);
			} catch (Exception e) {
				error("Could not load " + jar, e);
			}
		}
		for (JavaPlugin plugin : plugins) {
			try {
				plugin.onEnable();
				print("console", "Enabled " + plugin.getName());
			} catch (Throwable e) {
				error("Error occurred while enabling " + plugin.getName(), e);
			}
		}
	}

	/** Disables the plug-ins and forgets them with their commands and listeners. */
	public void disable() {
		for (JavaPlugin plugin : plugins) {
			try {
				plugin.onDisable();
			} catch (Throwable e) {
				error("Error occurred while disabling " + plugin.getName(), e);
			}
		}
		plugins.clear();
		commands.clear();
		pluginManager.clear();
	}

	/** Loads every plug-in anew from its jar, so that its classes start afresh. */
	public void reload() {
		disable();
		enable();
	}

	/** Creates the main class that the jar's plugin.yml names, and declares its commands. */
	@SuppressWarnings("unchecked")
	private void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
			description = new Yaml().load(reader);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, (String) description.get("name"), loader);
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
				String usage = command.getValue() == null ? null : (String) command.getValue().get("usage");
				commands.put(command.getKey().toLowerCase(), new Command(command.getKey(), usage, plugin));
			}
		}
		plugins.add(plugin);
	}

	public Command getCommand(String name, JavaPlugin plugin) {
		Command command = commands.get(name.toLowerCase());
		return command != null && command.getPlugin() == plugin ? command : null;
	}

	/** Whether a command of that name exists: a plug-in's or PermissionsEx's pex. */
	public boolean knows(String name) {
		return name.equalsIgnoreCase("pex") || commands.containsKey(name.toLowerCase());
	}

	/** Runs a command line without its slash, as the sender typed it. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (words[0].equalsIgnoreCase("pex")) {
			return pex(sender, args);
		}
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], args)) {
				sender.sendMessage(command.getUsage());
			}
		} catch (Throwable e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			error("Unhandled exception executing /" + line + " in " + command.getPlugin().getName(), e);
		}
		return true;
	}

	/** PermissionsEx's "pex user NAME group set GROUP", which records the player's group. */
	private boolean pex(CommandSender sender, String[] args) {
		if (args.length == 5 && args[0].equals("user") && args[2].equals("group") && args[3].equals("set")) {
			groups.put(args[1].toLowerCase(), args[4]);
			sender.sendMessage("User " + args[1] + " is now in group " + args[4]);
		} else {
			sender.sendMessage("Usage: pex user NAME group set GROUP");
		}
		return true;
	}

	public String getGroup(String name) {
		String group = groups.get(name.toLowerCase());
		return group == null ? "default" : group;
	}

	/** The player of that name, online or not, made when it is first named. */
	public CraftPlayer player(String name) {
		CraftPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			player = new CraftPlayer(name);
			players.put(name.toLowerCase(), player);
		}
		return player;
	}

	public void grant(String name, String node) {
		if (!permissions.containsKey(name.toLowerCase())) {
			permissions.put(name.toLowerCase(), new HashSet<String>());
		}
		permissions.get(name.toLowerCase()).add(node);
	}

	public boolean hasPermission(String name, String node) {
		Set<String> nodes = permissions.get(name.toLowerCase());
		return nodes != null && (nodes.contains(node) || nodes.contains("*"));
	}

	/** Logs the player in and lets it join, unless a login listener keeps it out. */
	public void join(String name, int ping) {
		CraftPlayer player = player(name);
		if (online.contains(player)) {
			return;
		}
		player.getHandle().ping = ping;
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(player.getName(), "login refused: " + login.getKickMessage());
			return;
		}
		online.add(player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(join);
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
	}

	public void quit(Player player) {
		PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(quit);
		online.remove(player);
		if (quit.getQuitMessage() != null) {
			broadcastMessage(quit.getQuitMessage());
		}
	}

	/** Hands the event to the listeners; a cancelled one is printed and does not happen. */
	public boolean call(Event event, String what) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			print(event.getPlayer().getName(), what + " cancelled");
		}
		return !event.isCancelled();
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<Player>(online);
	}

	public Player getPlayerExact(String name) {
		for (Player player : online) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/** The online player of that name, else the first whose name begins with it. */
	public Player getPlayer(String name) {
		Player exact = getPlayerExact(name);
		if (exact != null) {
			return exact;
		}
		for (Player player : online) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public int broadcastMessage(String message) {
		for (Player player : online) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size();
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public HelpMap getHelpMap() {
		return helpMap;
	}
}
