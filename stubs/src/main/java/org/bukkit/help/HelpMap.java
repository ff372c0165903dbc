// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.help;

import org.bukkit.Bukkit;

/** Knows every command of the server, under the topic names "/name". */
public class HelpMap {

	public HelpTopic getHelpTopic(String topicName) {
		return topicName.startsWith("/") && Bukkit.getServer().knows(topicName.substring(1)) ? new HelpTopic() : null;
	}
}
