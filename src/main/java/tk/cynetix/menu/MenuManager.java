/*
 * Builds the two inventories the click listener reacts to. openGui fills a menu, sized and titled
 * from the config, with one item per enabled hack at its configured slot. reportsMenu lists every
 * stored report as a nether star named after the player, with lore showing reason and count, and
 * adds a close button in the last slot. The titles here must match the ones the listener compares
 * against.
 */
package tk.cynetix.menu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import tk.cynetix.HyReports;
import tk.cynetix.util.ItemBuilder;

public class MenuManager {

    public void openGui(Player p) {
        // The configured slot count becomes the inventory size, and Bukkit expects a multiple of
        // 9.
        Inventory menu = Bukkit.createInventory(null, HyReports.getConfigFile().getMenuSlot(), HyReports.getConfigFile().getMenuName());

        for (String hack : HyReports.getConfigFile().getHacks().getKeys(false)) {
            // A disabled hack leaves its slot empty.
            if (HyReports.getConfigFile().getItemBool(hack)) {
                ItemBuilder item = new ItemBuilder(HyReports.getConfigFile().getItemMat(hack), HyReports.getConfigFile().getItemName(hack).replace("&", "§"));
                menu.setItem(HyReports.getConfigFile().getItemSlot(hack), item.getItem());
            }
        }
        p.openInventory(menu);
    }

    public void reportsMenu(Player p) {
        int size = 54;
        // The size is rounded up to whole rows of 9, e.g. 12 reports give 18 slots. 46 or more
        // reports get the largest chest, 54 slots.
        if (HyReports.getReportsUtils().reports.size() < 10) {
            size = 9;
        } else if (HyReports.getReportsUtils().reports.size() < 19) {
            size = 18;
        } else if (HyReports.getReportsUtils().reports.size() < 28) {
            size = 27;
        } else if (HyReports.getReportsUtils().reports.size() < 37) {
            size = 36;
        } else if (HyReports.getReportsUtils().reports.size() < 46) {
            size = 45;
        }
        Inventory menu = Bukkit.createInventory(null, size, "§cReports List");

        for (String rep : HyReports.getReportsUtils().reports) {
            String[] s = rep.split(":");
            List<String> lore = new ArrayList<>();
            int c = HyReports.getReportsUtils().getReportsCountForHacks(HyReports.getReportsUtils().getReportedPlayer(s[0]), s[1]);
            lore.add("");
            // The reason must stay the second lore line in the 'Reason: ' form, because the
            // listener reads index 1 split on ': '.
            lore.add("§7Reason: §c"+ s[1]);
            lore.add("§7ReportCount: §c" + c);
            lore.add("");
            // The listener strips colours from this name to recover the player name.
            ItemBuilder item = new ItemBuilder(Material.NETHER_STAR, "§o§7"+ s[0], lore);
            // addItem places each entry in the first free slot, in list order.
            menu.addItem(item.getItem());
        }

        ItemBuilder itm = new ItemBuilder(Material.getMaterial(331), "§cClose");
        // The close button takes index size - 1, for example 17 in an 18-slot list. The listener
        // recognises it by item id 331 and the name '§cClose'.
        menu.setItem(size - 1, itm.getItem());
        p.openInventory(menu);
    }

}
