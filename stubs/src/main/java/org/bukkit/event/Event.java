// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.event;

import org.bukkit.entity.Player;

/**
 * Something a player does, which the server hands to every listener that takes it. A cancelled
 * event does not happen.
 */
public abstract class Event {

	private final Player player;
	private boolean cancelled;

	protected Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
