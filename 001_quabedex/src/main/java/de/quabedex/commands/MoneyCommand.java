/*
 * Shows bank balances stored in the config under money.<name>: with no argument the sender's own,
 * with one argument any named entry when the sender has the permission named by
 * MoneySystem.getMoneyOther.
 */
package de.quabedex.commands;

import de.quabedex.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public class MoneyCommand implements CommandExecutor {

	@SuppressWarnings("unused")
	private Main main;

	public MoneyCommand(Main main) {

		main.getCommand("money").setExecutor(this);

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
		// The own balance is looked up by display name; getInt gives 0 when the key is absent, so
		// unknown accounts show 0.
		int money = Main.getInstance().getConfig().getInt("money." + p.getDisplayName());
		if (args.length == 0) {

			p.sendMessage("§8§m----------§7[§eMoneySystem§7]§8§m----------");
			p.sendMessage("");
			p.sendMessage("§6Account §8» §e" + p.getName());
			p.sendMessage("§6Bank balance §8» §e" + money);
			p.sendMessage("");
			p.sendMessage("§8§m----------§7[§eMoneySystem§7]§8§m----------");

		}

		else if (args.length == 1) {
			// Without the permission nothing is sent.
			if (p.hasPermission(Main.getInstance().getConfig().getString("MoneySystem.getMoneyOther"))) {
				// args[0] is used as typed, so it must match the stored key exactly, e.g.
				// money.Steve for "Steve".
				int getmoney = Main.getInstance().getConfig().getInt("money." + args[0]);
				p.sendMessage("§8§m----------§7[§eMoneySystem§7]§8§m----------");
				p.sendMessage("");
				p.sendMessage("§6Name §8» §e" + args[0]);
				p.sendMessage("§6Bank balance §8» §e" + getmoney);
				p.sendMessage("");
				p.sendMessage("§8§m----------§7[§eMoneySystem§7]§8§m----------");
			}
		}

		return true;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

	}
}
