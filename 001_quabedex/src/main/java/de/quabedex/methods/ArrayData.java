package de.quabedex.methods;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class ArrayData {

	/**
	 * The players that FlyCommand let fly.
	 */
	public static ArrayList<Player> getFly = new ArrayList<Player>();
}
