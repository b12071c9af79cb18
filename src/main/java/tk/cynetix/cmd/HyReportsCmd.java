/*
 * Handles the staff command that either opens the reports inventory or prints every stored report
 * to chat. Only players get a response; other senders are silently accepted.
 */
package tk.cynetix.cmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.cynetix.HyReports;

public class HyReportsCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning true stops the server from printing usage to a non-player sender.
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;

        if (label.equalsIgnoreCase("hyreports")) {
            // Everything below needs hyreports.admin; without it the sender gets a denial message
            // and the method falls through to false.
            if (p.hasPermission("hyreports.admin")) {
                if (args.length == 0) {
                    p.sendMessage("");
                    p.sendMessage(" §8> §3/HyReports menu");
                    p.sendMessage(" §8> §3/HyReports list");
                    p.sendMessage("");
                    return true;
                } else if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("menu")) {
                        HyReports.getMenuManager().reportsMenu(p);
                        return true;
                    } else if (args[0].equalsIgnoreCase("list")) {
                        p.sendMessage("§8§m--------------------");
                        p.sendMessage("");
                        // Each stored report is a string split on ':' into a player name and a
                        // reason. The count is the number of reports that player has for that
                        // reason. For example, an entry 'Steve:Killaura' prints 'Steve - Killaura
                        // - n'.
                        for (String rep : HyReports.getReportsUtils().reports) {
                            String[] s = rep.split(":");
                            int c = HyReports.getReportsUtils().getReportsCountForHacks(HyReports.getReportsUtils().getReportedPlayer(s[0]), s[1]);
                            p.sendMessage("§7> §3"+ s[0] + " §b- §3"+ s[1]+" §b- §3" + c);
                        }
                        p.sendMessage("");
                        p.sendMessage("§8§m--------------------");
                        return true;
                    }
                }
            } else {
                p.sendMessage("§8[§3HyReports§8] §cYou don't have permission");
            }
        }

        // Reached for unknown subcommands, extra arguments or a permission denial; false makes the
        // server show the command's usage.
        return false;
    }

}
