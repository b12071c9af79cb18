package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the Bukkit API: an item of one material with its meta (name and lore). */
public class ItemStack {
    private final Material type;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    /** Material, name and lore. */
    @Override
    public String toString() {
        return type + " " + meta.getDisplayName() + " " + meta.getLore();
    }

    /** Stacks are equal when their material, name and lore are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
