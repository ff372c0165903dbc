/*
 * Toggles flight for the sender or for a named online player, requiring system.fly and ignoring
 * console senders. Whether to switch on or off is decided by a per-executor list of UUIDs, not by
 * the player's current flight state. The enable and disable texts are re-read from the config on
 * every call. Each toggle also plays a blaze sound.
 */
package de.quabedex.commands;

import de.quabedex.main;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fly_cmd implements CommandExecutor {
    /**
     * UUIDs that this executor instance last switched to flying; an entry is removed only by a
     * later toggle of the same player.
     */
    private ArrayList<UUID> fly = new ArrayList<>();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player))
            return true;
        Player p = (Player)sender;
        main.FlyTextEnable = main.cfg.getString("FlyTextEnable").replace("&", "§");
        main.FlyTextDisable = main.cfg.getString("FlyTextDisable").replace("&", "§");
        if (p.hasPermission("system.fly")) {
            if (args.length == 0) {
                // Only list membership counts, so a player absent from the list is always switched
                // on, whatever their current flight state.
                if (fly.contains(p.getUniqueId())) {
                    p.setAllowFlight(false);
                    p.setFlying(false);
                    fly.remove(p.getUniqueId());
                    p.sendMessage(main.prefix + main.FlyTextDisable);
                    p.playSound(p.getLocation(), Sound.BLAZE_BREATH, 10.0F, 10.0F);
                } else {
                    // Flight must be allowed before setFlying(true), because Bukkit rejects making
                    // a player fly while flight is not allowed.
                    p.setAllowFlight(true);
                    p.setFlying(true);
                    fly.add(p.getUniqueId());
                    p.sendMessage(main.prefix + main.FlyTextEnable);
                    p.playSound(p.getLocation(), Sound.BLAZE_BREATH, 10.0F, 10.0F);
                }
            } else if (args.length == 1) {
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    p.sendMessage(main.prefix + "§cDer Spieler existiert nicht!");
                    return true;
                }
                if (fly.contains(target.getUniqueId())) {
                    target.setAllowFlight(false);
                    target.setFlying(false);
                    fly.remove(target.getUniqueId());
                    p.sendMessage(main.prefix + "§cDu hast den Fly-Modus von " + target.getDisplayName() + " §cdeaktiviert");
                    target.sendMessage(main.prefix + main.FlyTextDisable);
                    // The sound is placed at the sender's location, so the target hears it from
                    // where the sender stands.
                    target.playSound(p.getLocation(), Sound.BLAZE_BREATH, 10.0F, 10.0F);
                } else {
                    target.setAllowFlight(true);
                    target.setFlying(true);
                    fly.add(target.getUniqueId());
                    p.sendMessage(main.prefix + "§aDu hast den Fly-Modus von " + target.getDisplayName() + " §aaktivert");
                    target.sendMessage(main.prefix + main.FlyTextEnable);
                    target.playSound(p.getLocation(), Sound.BLAZE_BREATH, 10.0F, 10.0F);
                }
            } else {
                // Reached with two or more arguments.
                p.sendMessage(main.prefix + main.use + " §7/fly <player>");
            }
        } else {
            p.sendMessage(main.prefix + main.NoPerm);
        }
        return true;
    }
}
