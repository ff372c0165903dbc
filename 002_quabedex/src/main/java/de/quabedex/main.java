/*
 * Plugin entry class. On enable it writes the config file and adds a default for each message key.
 * It then caches some of the messages in public static fields with & turned into §, registers the
 * listeners, and dispatches a command that attaches every command executor. The static file and
 * cfg are shared with the command classes, which read cfg and overwrite some of these static
 * message fields on each use. instance gives other classes the running plugin.
 */
package de.quabedex;

import de.quabedex.commands.bewerben_cmd;
import de.quabedex.commands.brodcast_cmd;
import de.quabedex.commands.cc_cmd;
import de.quabedex.commands.ec_cmd;
import de.quabedex.commands.entwickler_cmd;
import de.quabedex.commands.feed_cmd;
import de.quabedex.commands.fly_cmd;
import de.quabedex.commands.forum_cmd;
import de.quabedex.commands.freeze_cmd;
import de.quabedex.commands.globalmute_cmd;
import de.quabedex.commands.gm_cmd;
import de.quabedex.commands.heal_cmd;
import de.quabedex.commands.invsee_cmd;
import de.quabedex.commands.ip_cmd;
import de.quabedex.commands.kick_cmd;
import de.quabedex.commands.ping_cmd;
import de.quabedex.commands.rl_cmd;
import de.quabedex.commands.setrang_cmd;
import de.quabedex.commands.shop_cmd;
import de.quabedex.commands.ts_cmd;
import de.quabedex.commands.vanish_cmd;
import de.quabedex.commands.vote_cmd;
import de.quabedex.commands.wartung_cmd;
import de.quabedex.listener.Chat;
import de.quabedex.listener.CommandPreprocessEvent;
import de.quabedex.listener.JoinEvent;
import de.quabedex.listener.QuitEvent;
import de.quabedex.listener.WartungsListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
    /**
     * Resolved against the server's working directory rather than the plugin's data folder.
     */
    public static File file = new File("plugins/XSystem/config.yml");
    /**
     * Loaded once when the class is initialised, before onEnable; a missing file gives an empty
     * configuration, so every value then comes from the defaults added in onEnable.
     */
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    /**
     * Set once in onEnable and put in front of the command classes' messages.
     */
    public static String prefix;
    public static String NoPerm;
    public static String ChatClearMessage;
    public static String FlyTextEnable;
    public static String FlyTextDisable;
    public static String tsmessage;
    public static String QuitMessage;
    public static String JoinMessage;
    public static String UnknownCommand;
    public static String forummessage;
    public static String shopmessage;
    /**
     * Set in onEnable and refreshed by brodcast_cmd on each of its calls.
     */
    public static String use;
    public static String Vote1;
    public static String Vote2;
    public static String Vote3;
    public static String Vote4;
    public static String feed;
    public static String heal;
    public static String ping;
    public static String bewerbenmessage;
    public static String invseemessage;
    public static String WartungEnableMessage;
    public static String WartungDisableMessage;
    public static String Wartungkickmessage;
    public static String Wartungnojoinmessage;
    public static String GlobalmuteEnable;
    public static String GlobalmuteDisable;
    public static String Enderchestopen;
    public static String Enderchestotheropen;
    /**
     * Assigned first in onEnable, before anything else there runs.
     */
    public static main instance;

    @Override
    public void onEnable() {
        instance = this;
        // Runs before any defaults exist: it creates the file if absent and writes back what was
        // loaded, so the header and defaults are only written by the second call.
        saveCFG();
        Bukkit.getConsoleSender().sendMessage("§exSystem §8| §aEnabled");
        // With copyDefaults on, the next save adds each default missing from the file, while keys
        // already stored keep their values, so edited messages survive restarts.
        cfg.options().copyDefaults(true);
        cfg.options().header("Dieses Plugin wurde von DevUser | Alex Programmiert!\nVerwende & statt § und verwende %player% für den Spieler!");
        cfg.addDefault("prefix", "&axSystem &8| ");
        cfg.addDefault("noperm", "&cDafür hast du keine Rechte!");
        cfg.addDefault("Wartung", false);
        cfg.addDefault("ChatClearMessage", "&cDer Chat wurde von %player% geleert");
        cfg.addDefault("FlyTextEnable", "&eDu kannst nun fliegen");
        cfg.addDefault("FlyTextDisable", "&cDu kannst nun nicht mehr fliegen");
        cfg.addDefault("tsmessage", "&eUnser Teamspeak: ts.example");
        cfg.addDefault("QuitMessage", "&axSystem &8| %player% hat das Spiel verlassen");
        cfg.addDefault("JoinMessage", "&axSystem &8| %player% hat das Spiel betreten");
        cfg.addDefault("UnknownCommand", "&eDer Command ist existiert nicht");
        cfg.addDefault("forummessage", "&eUnser Forum: &cDeine-Seite.de");
        cfg.addDefault("shopmessage", "&eUnser Shop: http://shop.deine-seite.de");
        cfg.addDefault("feed", "&cDein Hunger wurde gestillt!");
        cfg.addDefault("heal", "&cDu wurdest geheilt!");
        cfg.addDefault("use", "&eBenutze: ");
        cfg.addDefault("ping", "&eDein Ping: ");
        cfg.addDefault("Vote1", "&e-----------------------");
        cfg.addDefault("Vote2", "&eVotelink1: http://dein-votelink.de");
        cfg.addDefault("Vote3", "&eVotelink2: http://dein-votelink.de");
        cfg.addDefault("Vote4", "&e-----------------------");
        cfg.addDefault("bewerbenmessage", "&aDu kannst dich hier bewerben: http://bewerben.deineseite.de");
        cfg.addDefault("invseemessage", "&eDu hast das Inventar von %player% geöffnet!");
        cfg.addDefault("WartungEnableMessage", "&cDu hast den Wartungsmodus aktiviert");
        cfg.addDefault("WartungDisableMessage", "&cDu hast den Wartungsmodus deaktivert");
        cfg.addDefault("Wartungkickmessage", "&eDer Server ist nun in Wartung deshalb wurdest du gekickt");
        cfg.addDefault("Wartungnojoinmessage", "&eDer Server ist derzeit in Wartung \n&cUnser Teamspeak: ts.example");
        cfg.addDefault("GlobalmuteEnable", "&eDer Globalmute wurde von %player% aktiviert!");
        cfg.addDefault("GlobalmuteDisable", "&cDer Globalmute wurde von %player% deaktiviert!");
        cfg.addDefault("Enderchestopen", "&eDu hast deine Enderchest geöffnet!");
        cfg.addDefault("Enderchestotheropen", "&eDu hast die Enderchest von %player% geöffnet!");
        cfg.addDefault("IpShow", "&eDie IP von %player% ist: %ip%");
        // A stored value wins over the default; e.g. the default prefix "&axSystem &8| " becomes
        // "§axSystem §8| ". Only these keys are cached here, while ChatClearMessage, FlyTextEnable
        // and the like are read by their commands at use time.
        prefix = cfg.getString("prefix").replace("&", "§");
        NoPerm = cfg.getString("noperm").replace("&", "§");
        Vote1 = cfg.getString("Vote1").replace("&", "§");
        Vote2 = cfg.getString("Vote2").replace("&", "§");
        Vote3 = cfg.getString("Vote3").replace("&", "§");
        Vote4 = cfg.getString("Vote4").replace("&", "§");
        feed = cfg.getString("feed").replace("&", "§");
        heal = cfg.getString("heal").replace("&", "§");
        use = cfg.getString("use").replace("&", "§");
        bewerbenmessage =cfg.getString("bewerbenmessage").replace("&", "§");
        WartungEnableMessage = cfg.getString("WartungEnableMessage").replace("&", "§");
        WartungDisableMessage = cfg.getString("WartungDisableMessage").replace("&", "§");
        Wartungkickmessage = cfg.getString("Wartungkickmessage").replace("&", "§");
        Wartungnojoinmessage = cfg.getString("Wartungnojoinmessage").replace("&", "§");
        Enderchestopen = cfg.getString("Enderchestopen").replace("&", "§");
        // Writes the header and all missing defaults into the file.
        saveCFG();
        // Listeners are registered before any command executor is attached.
        onRegister();
        // Runs through the normal command path with the console as sender. Because no executor has
        // been set yet, Bukkit hands the command to this plugin's own onCommand, which ignores the
        // arguments.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamemode");
    }

    @Override
    public void onDisable() {

    }

    /*
            Setzt die Executor aller Commands; wird durch den
            "gamemode"-Befehl am Ende von onEnable ausgelöst.
 */
    @Override
        public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
            // Every name here must be declared for this plugin, since getCommand returns null
            // otherwise. Once set, these commands no longer reach this method, so state kept in an
            // executor lives in the instance created here.
            getCommand("cc").setExecutor(new cc_cmd());
            getCommand("brodcast").setExecutor(new brodcast_cmd());
            getCommand("fly").setExecutor(new fly_cmd());
            getCommand("ts").setExecutor(new ts_cmd());
            getCommand("gm").setExecutor(new gm_cmd());
            // gm and gamemode get separate gm_cmd instances.
            getCommand("gamemode").setExecutor(new gm_cmd());
            getCommand("forum").setExecutor(new forum_cmd());
            getCommand("shop").setExecutor(new shop_cmd());
            getCommand("entwickler").setExecutor(new entwickler_cmd());
            getCommand("rl").setExecutor(new rl_cmd());
            getCommand("vote").setExecutor(new vote_cmd());
            getCommand("feed").setExecutor(new feed_cmd());
            getCommand("heal").setExecutor(new heal_cmd());
            getCommand("ping").setExecutor(new ping_cmd());
            getCommand("setrang").setExecutor(new setrang_cmd());
            getCommand("bewerben").setExecutor(new bewerben_cmd());
            getCommand("invsee").setExecutor(new invsee_cmd());
            getCommand("wartung").setExecutor(new wartung_cmd());
            getCommand("globalmute").setExecutor(new globalmute_cmd());
            getCommand("kick").setExecutor(new kick_cmd());
            getCommand("vanish").setExecutor(new vanish_cmd());
            getCommand("freeze").setExecutor(new freeze_cmd());
            getCommand("ec").setExecutor(new ec_cmd());
            getCommand("ip").setExecutor(new ip_cmd());
            // Returning true keeps Bukkit from sending the usage text.
            return true;
    }

    /**
     * Creates the file when it is missing, dropping any failure there, then writes the whole
     * in-memory config; an IOException from save is only printed.
     */
    public static void saveCFG() {
        if(!file.exists()) {
            try { file.createNewFile(); } catch (Exception ex) {}
        }
        try { cfg.save(file); } catch (IOException e) { e.printStackTrace(); }
    }

    public void onRegister() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(this, this);
        pm.registerEvents(new QuitEvent(), this);
        pm.registerEvents(new JoinEvent(), this);
        pm.registerEvents(new CommandPreprocessEvent(), this);
        pm.registerEvents(new WartungsListener(), this);
        pm.registerEvents(new Chat(), this);
        // freeze_cmd acts as both listener and executor, and the instance registered here differs
        // from the one attached in onCommand.
        pm.registerEvents(new freeze_cmd(), this);
    }
}
