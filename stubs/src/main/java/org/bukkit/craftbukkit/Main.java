// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Starts the server with the plug-in jars it is given and reads console lines until "stop" or the
 * end of the input.
 */
public class Main {

	private static final String LINES = "join NAME [PING], quit NAME, perm NAME NODE, show NAME, NAME /COMMAND [ARGS], "
			+ "NAME say TEXT, NAME break|place|drop|move, /COMMAND [ARGS], stop";

	/**
	 * Every argument is taken as a plug-in jar, unlike CraftBukkit's Main, which parses
	 * command-line options and loads plug-ins from a folder.
	 */
	public static void main(String[] args) throws IOException {
		List<File> jars = new ArrayList<File>();
		for (String jar : args) {
			jars.add(new File(jar));
		}
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"), jars);
		Bukkit.setServer(server);
		server.enable();
		server.print("console", "Done; type " + LINES);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				run(server, line.trim());
			} catch (RuntimeException e) {
				server.error("Could not run " + line, e);
			}
		}
		server.disable();
	}

	private static void run(Server server, String line) {
		String[] words = line.split(" ", 3);
		if (line.startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), line.substring(1));
		} else if (words[0].equals("join") && words.length > 1) {
			server.join(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
		} else if (words[0].equals("perm") && words.length > 2) {
			server.grant(words[1], words[2]);
		} else if (words[0].equals("show") && words.length > 1) {
			server.print("console", show(server, server.player(words[1])));
		} else if (!line.isEmpty()) {
			String name = words[0].equals("quit") && words.length > 1 ? words[1] : words[0];
			Player player = server.getPlayerExact(name);
			if (player == null) {
				server.print("console", name + " is not online; type " + LINES);
			} else if (words[0].equals("quit")) {
				server.quit(player);
			} else {
				act(server, player, line.substring(name.length()).trim());
			}
		}
	}

	/** What a player does: a command, a chat message, or breaking, placing, dropping, moving. */
	private static void act(Server server, Player player, String action) {
		if (action.startsWith("/")) {
			if (server.call(new PlayerCommandPreprocessEvent(player, action), "command " + action)) {
				server.dispatchCommand(player, action.substring(1));
			}
		} else if (action.startsWith("say ")) {
			String text = action.substring(4);
			// The chat event runs on the console thread, and the broadcast uses the typed text, so
			// a listener's change to the message or format is not shown; CraftBukkit fires it off
			// the main thread and sends the event's format and message.
			if (server.call(new AsyncPlayerChatEvent(player, text), "chat")) {
				server.broadcastMessage("<" + player.getDisplayName() + "> " + text);
			}
		} else if (action.equals("break")) {
			server.call(new BlockBreakEvent(player), "break");
		} else if (action.equals("place")) {
			server.call(new BlockPlaceEvent(player), "place");
		} else if (action.equals("drop")) {
			server.call(new PlayerDropItemEvent(player), "drop");
		} else if (action.equals("move")) {
			Location at = player.getLocation();
			Location to = new Location(at.x + 1, at.y, at.z);
			if (server.call(new PlayerMoveEvent(player, to), "move")) {
				player.teleport(to);
			}
		} else {
			server.print("console", "Unknown line; type " + LINES);
		}
	}

	private static String show(Server server, CraftPlayer player) {
		List<String> unseenBy = new ArrayList<String>();
		for (Player other : server.getOnlinePlayers()) {
			if (!other.canSee(player)) {
				unseenBy.add(other.getName());
			}
		}
		return player.getName() + ": " + (server.getOnlinePlayers().contains(player) ? "online" : "offline")
				+ ", health " + player.getHealth() + "/" + player.getMaxHealth() + ", food " + player.getFoodLevel()
				+ ", game mode " + player.getGameMode() + ", allow-flight " + player.getAllowFlight()
				+ ", flying " + player.isFlying() + ", at " + player.getLocation() + ", unseen by " + unseenBy
				+ ", open inventory " + (player.getOpenInventory() == null ? "none" : player.getOpenInventory().getTitle())
				+ ", inventory " + player.getInventory() + ", skin " + player.getProfile().getProperties().get("textures")
				+ ", group " + server.getGroup(player.getName());
	}
}
