/*
 * Handles clicks in the plugin's two inventories, matched by title. In the reason menu, a click on
 * an item whose plain name is a configured hack records a report against the target saved by the
 * report command. It then alerts players with hyreports.notify, clears the pairing and closes the
 * menu. In the reports list, Close shuts the view. Clicking an entry removes that player's reports
 * for that reason and takes the item out of the open inventory.
 */
package tk.cynetix.listener;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import tk.cynetix.HyReports;

public class invClick implements Listener {

    @EventHandler
    public void reportMenu(InventoryClickEvent e) {
        ItemStack clicked = e.getCurrentItem();
        Inventory in = e.getInventory();
        // Clicks on empty slots or outside the window give no item.
        if (clicked == null) {
            return;
        }
        if (in.getTitle() == null) {
            return;
        }
        if (in.getTitle() != null && clicked == null) {
            return;
        }
        if (clicked.getType() == Material.AIR) {
            return;
        }
        if (in.getTitle().equals(HyReports.getConfigFile().getMenuName().replace("&", "§"))) {
            Player p = (Player) e.getWhoClicked();
            Player v = HyReports.getReportsUtils().prp.get(p);
            // Stripping colours turns '§cKillaura' into 'Killaura', the key under Hacks.
            String reason = ChatColor.stripColor(clicked.getItemMeta().getDisplayName());
            // Clicks on other items are cancelled so nothing can be taken out, but no report is
            // made.
            if (!HyReports.getConfigFile().getHacksName().contains(reason)) {
                e.setCancelled(true);
                return;
            }
            for (Player staff : Bukkit.getOnlinePlayers()) {
                if (staff.hasPermission("hyreports.notify")) {
                    staff.sendMessage("§c" + v.getName() + " §7was reported by §a" + p.getName() + " §7for §b" + reason);
                }
            }
            HyReports.getReportsUtils().addReport(v, reason);
            // Removing the pairing leaves no stale target for a later click.
            HyReports.getReportsUtils().prp.remove(e.getWhoClicked());
            e.setCancelled(true);
            p.closeInventory();
        }
        if (in.getTitle().equals("§cReports List")) {
            Player p = (Player) e.getWhoClicked();
            if (clicked.getTypeId() == 331 && clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§cClose")) {
                e.setCancelled(true);
                p.closeInventory();
                return;
            }
            String n = ChatColor.stripColor(clicked.getItemMeta().getDisplayName());
            List<String> lore = e.getCurrentItem().getItemMeta().getLore();
            if (lore == null) {
                e.setCancelled(true);
                return;
            }
            // The second lore line holds the reason. For example, '§7Reason: §cKillaura' strips to
            // 'Reason: Killaura' and splits into 'Reason' and 'Killaura'. The item's stripped name
            // is the reported player's name.
            String l = ChatColor.stripColor(lore.get(1));
            String[] l1 = l.split(": ");
            HyReports.getReportsUtils().removeReportsForHacks(HyReports.getReportsUtils().getReportedPlayer(n), l1[1]);
            // Only this open view loses the item; the list is not rebuilt.
            in.remove(clicked);
            e.setCancelled(true);
        }

    }

}
