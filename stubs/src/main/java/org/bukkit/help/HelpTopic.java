// Part of the stand-in for the Bukkit/CraftBukkit 1.8.8 server (stubs/), written from the plug-ins' calls.
package org.bukkit.help;

/** The help of one command; the stand-in keeps no text, only that the command is known. */
public class HelpTopic {
}
