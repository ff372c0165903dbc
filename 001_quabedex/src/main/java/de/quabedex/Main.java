/*
 * Plugin entry point: on enable it stores itself as the shared instance, creates the command
 * executors and event listeners, then, while SetupMode is "true", writes the default config and
 * saves it. Components reach configuration through getInstance() or through a Main passed to their
 * constructors. Several of them register themselves when constructed, so each is created once in
 * loadOther.
 */
package de.quabedex;

import de.quabedex.Listeners.BreakListener;
import de.quabedex.Listeners.DropListener;
import de.quabedex.Listeners.JoinListener;
import de.quabedex.Listeners.LeaveListener;
import de.quabedex.Listeners.PlaceListener;
import de.quabedex.commands.ClearChatCommand;
import de.quabedex.commands.FlyCommand;
import de.quabedex.commands.HealCommand;
import de.quabedex.commands.InvseeCommand;
import de.quabedex.commands.MoneyCommand;
import de.quabedex.commands.PingCommand;
import de.quabedex.commands.SkinCommand;
import de.quabedex.commands.SkullCommand;
import de.quabedex.commands.System24Command;
import de.quabedex.commands.VanshCommand;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private  static Main instance;
	private static HashMap<Player, Double> health = new HashMap<Player, Double>();
	private static HashMap<Player, Location> locs = new HashMap<Player, Location>();

	public void onEnable() {

		// Set first because the listeners and commands built by loadOther call Main.getInstance()
		// during construction or registration.
		instance = this;
		loadOther();
		// Because loadConfig itself writes SetupMode as "true", every enable rewrites all default
		// keys and saves them until SetupMode holds something else; only the exact string "true"
		// triggers this.
		if (getConfig().getString("SetupMode").equals("true")) {
			loadConfig();
		}

	}

	/**
	 * Returns the plugin stored in onEnable; the field is null before the first enable.
	 */
	public static Main getInstance() {
		return instance;
	}

	public void loadOther() {
		new FlyCommand(this);
		new MoneyCommand(this);
		new System24Command(this);
		getCommand("clearchat").setExecutor(new ClearChatCommand());
		getCommand("heal").setExecutor(new HealCommand());
		getCommand("skull").setExecutor(new SkullCommand());
		getCommand("skin").setExecutor(new SkinCommand());
		getCommand("vanish").setExecutor(new VanshCommand());
		getCommand("ping").setExecutor(new PingCommand());
		getCommand("invsee").setExecutor(new InvseeCommand());
		// These two listeners have no self-registering constructor, so they are registered here;
		// the other three register themselves in their constructors.
		Bukkit.getPluginManager().registerEvents(new LeaveListener(), this);
		Bukkit.getPluginManager().registerEvents(new DropListener(), this);
		new BreakListener(this);
		new PlaceListener(this);
		new JoinListener(this);

	}

	/**
	 * Overwrites each listed key with its default, all as strings (including the "true"/"false"
	 * flags that listeners compare as text), then writes the file to disk; messages use & for
	 * formatting and %player%, %prefix% or %skull% as placeholders filled in by the commands.
	 */
	public void loadConfig() {
		getConfig().set("SetupMode", "true");
		getConfig().set("Prefix", "&8[&6System24&8] ");
		getConfig().set("NoPerms", "&cNo Permissions!");

		// Join
		getConfig().set("Join.Message", "&7[+] &e%player%");
		getConfig().set("Join.Sound", "true");
		getConfig().set("Join.Heal", "true");
		getConfig().set("Join.ClearChatForPlayer", "true");
		getConfig().set("Join.WelcomeTitle", "&eWelcome");
		getConfig().set("Join.WelcomeSubTitle", "&7%player%");
		getConfig().set("Join.WelcomeMessage", "&aWelcome %player%");
		getConfig().set("Join.Particle", "true");

		// Leave
		getConfig().set("Leave.Message", "&7[-] &e%player%");

		// Skull
		getConfig().set("Skull.Permission", "skull.use");
		getConfig().set("Skull.Message", "&eYou now have the head of %skull%");
		getConfig().set("Skull.Sound", "true");

		// Heal
		getConfig().set("Heal.Permission", "heal.use");
		getConfig().set("Heal.Message", "&aYou were healed!");
		getConfig().set("Heal.Other.Permission", "heal.use");
		getConfig().set("Heal.Other.Message", "&aYou have cured %player%");
		getConfig().set("Heal.NoFound", "&cPlayer not found!");
		getConfig().set("Heal.Sound", "true");

		// Fly
		getConfig().set("Fly.Sound", "true");
		// %prefix% is replaced by FlyCommand with the Prefix value.
		getConfig().set("Fly.EnableMessage", "%prefix% &aYou activated flies!");
		getConfig().set("Fly.DisableMessage", "%prefix% &cYou have disabled flies!");
		getConfig().set("Fly.PlayerNotFound", "&cPlayer was not found.");
		getConfig().set("Fly.Permission", "fly.use");

		// Build
		getConfig().set("Build.Place", "false");
		getConfig().set("Build.Break", "false");
		getConfig().set("Build.DropItems", "false");

		// Vanish
		getConfig().set("Vanish.Permission", "vanish.use");
		getConfig().set("Vanish.Sound", "true");

		// Ping
		getConfig().set("Ping", "true");

		// invsee
		getConfig().set("Invsee.Permission", "invsee.use");

		// Skin
		getConfig().set("Skin.Permission", "changeskin.use");

		// ClearChat
		getConfig().set("ClearChat.Message", "&cThe chat was deleted by %player%");
		getConfig().set("ClearChat.Permission", "clearchat.use");
		getConfig().set("ClearChat.Sound", "true");

		saveConfig();
	}

}
