/*
 * Toggles a server-wide mute flag held in a public static field. Each change is announced to
 * everyone between blank lines, and every online player hears an anvil sound. This class only
 * writes the flag. It requires system.globalmute and no arguments, and console senders are
 * ignored.
 */
package de.quabedex.commands;

import de.quabedex.main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class globalmute_cmd implements CommandExecutor{
    /**
     * Static, so every instance shares it; it is not stored in the config and starts false
     * whenever the class is loaded.
     */
    public static boolean globalmute = false;

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;
        // Here & is converted before %player% is filled in, so an & in the display name stays
        // literal; the enable text is read separately, only in its own branch.
        main.GlobalmuteDisable = main.cfg.getString("GlobalmuteDisable").replace("&", "§").replace("%player%", p.getDisplayName());
        if (p.hasPermission("system.globalmute")) {
            if (args.length == 0) {
                if (globalmute == true) {
                    globalmute = false;
                    Bukkit.broadcastMessage("");
                    Bukkit.broadcastMessage("");
                    Bukkit.broadcastMessage(main.prefix + main.GlobalmuteDisable);
                    Bukkit.broadcastMessage("");
                    Bukkit.broadcastMessage("");
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        // Every player hears it at the sender's location; volume 1000 widens how
                        // far from that spot it carries, and pitch is 10.
                        all.playSound(p.getLocation(), Sound.ANVIL_LAND, 1000.0F, 10.0F);
                    }
                    return true;
                }
                globalmute = true;
                Bukkit.broadcastMessage("");
                Bukkit.broadcastMessage("");
                main.GlobalmuteEnable = main.cfg.getString("GlobalmuteEnable").replace("&", "§").replace("%player%", p.getDisplayName());
                Bukkit.broadcastMessage(main.prefix + main.GlobalmuteEnable);
                Bukkit.broadcastMessage("");
                Bukkit.broadcastMessage("");
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.playSound(p.getLocation(), Sound.ANVIL_LAND, 1000.0F, 10.0F);
                }

                return true;
            }
            // Any argument at all leads here, to the usage hint.
            p.sendMessage(main.prefix + main.use + "§7/globalmute");
        } else {
            p.sendMessage(main.prefix + main.NoPerm);
        }
        return true;
    }
}
