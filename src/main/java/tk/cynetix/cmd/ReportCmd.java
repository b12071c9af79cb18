/*
 * Starts a report. /report <name> finds the named online player, opens the reason menu for the
 * reporter and remembers the target in the reporter-to-target map. The click listener reads that
 * map when a reason is picked.
 */
package tk.cynetix.cmd;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.HyReports;

public class ReportCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;

        if (label.equalsIgnoreCase("report")) {
            if (args.length == 0) {
                p.sendMessage("");
                p.sendMessage(" §8> §3/Reports §7<name>");
                p.sendMessage("");
                return true;
            } else if (args.length == 1) {
                // Names match case-insensitively and only against online players. An unknown or
                // offline name ends the loop and returns false, so the server shows usage.
                for (Player all : Bukkit.getOnlinePlayers()) {
                    if (all.getName().equalsIgnoreCase(args[0])) {
                        // The check compares the same player object, so players cannot report
                        // themselves.
                        if (all == p) {
                            p.sendMessage(" §8> §cYou can't report yourself!");
                            return true;
                        }
                        HyReports.getMenuManager().openGui(p);
                        // The pairing stays until the reporter clicks a valid reason in the menu,
                        // which removes it.
                        HyReports.getReportsUtils().prp.put(p, all);
                        return true;
                    }
                }
            } else {
                p.sendMessage("");
                p.sendMessage(" §8> §3/Reports §7<name>");
                p.sendMessage("");
                return true;
            }
        }

        return false;
    }

}
