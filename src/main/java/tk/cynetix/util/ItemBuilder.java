/*
 * Makes one ItemStack when built and hands it out through getItem; every constructor ends in the
 * three-argument one, which sets the name and lore on the item's meta.
 */
package tk.cynetix.util;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds a menu item: one material with a display name and, optionally, lore.
 */
public class ItemBuilder {
    private final ItemStack item;

    public ItemBuilder(int id, String name) {
        this(Material.getMaterial(id), name);
    }

    public ItemBuilder(Material mat, String name) {
        this(mat, name, null);
    }

    public ItemBuilder(Material mat, String name, List<String> lore) {
        item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        // The meta is stored back because Bukkit's getItemMeta gives a copy.
        item.setItemMeta(meta);
    }

    public ItemStack getItem() {return item;}
}
