package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the Bukkit API: a click on a slot of the inventory a player has open. */
public class InventoryClickEvent {
    private final Player who;
    private final Inventory inventory;
    private final ItemStack current;
    private boolean cancelled;

    public InventoryClickEvent(Player who, Inventory inventory, ItemStack current) {
        this.who = who;
        this.inventory = inventory;
        this.current = current;
    }

    /**
     * This stub declares the return type as Player, while Bukkit's getWhoClicked is declared to
     * return HumanEntity.
     */
    public Player getWhoClicked() {
        return who;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getCurrentItem() {
        return current;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
