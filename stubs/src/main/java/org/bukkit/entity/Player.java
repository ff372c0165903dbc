// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * A player, whom the server keeps while it runs, so that a player who comes back finds its state.
 * What reaches the player is printed as a line that begins with its name.
 */
public abstract class Player implements CommandSender {

	private final String name;
	private final UUID uuid;
	private final Inventory inventory;
	private final Inventory enderChest;
	/** The players that this player cannot see. */
	private final Set<Player> hidden = new HashSet<Player>();
	private Inventory open;
	private double health = 20;
	private double maxHealth = 20;
	private int food = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private boolean flying;
	private Location location = new Location(0, 64, 0);

	protected Player(String name) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.inventory = new Inventory(name + "'s inventory");
		this.enderChest = new Inventory(name + "'s ender chest");
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	/** A node granted to the player, or "*", which grants every node. */
	@Override
	public boolean hasPermission(String node) {
		return Bukkit.getServer().hasPermission(name, node);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(name, message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print(name, "sound " + sound);
	}

	public void playEffect(Location location, Effect effect, int data) {
		Bukkit.getServer().print(name, "effect " + effect);
	}

	public void sendTitle(String title, String subtitle) {
		Bukkit.getServer().print(name, "title " + title + " | " + subtitle);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().print(name, "kicked: " + message);
		Bukkit.getServer().quit(this);
	}

	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
	}

	public double getHealth() {
		return health;
	}

	/** Refuses a value outside 0 to the max health. */
	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
		}
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	/** Taking flight away also ends flying. */
	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		flying = flying && allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	/** Refuses to make the player fly without allow-flight. */
	public void setFlying(boolean flying) {
		if (flying && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		this.flying = flying;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		Bukkit.getServer().print(name, "opens " + inventory.getTitle());
	}
}
