package org.bukkit.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.StandInServer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit API: an online player with the permissions given at join. */
public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private Inventory open;

    public Player(String name, List<String> permissions) {
        this.name = name;
        this.permissions = new HashSet<>(permissions);
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Only the names given at join count, unlike Bukkit, where operators and permission defaults
     * also grant permissions.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public Inventory getOpenInventory() {
        return open;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        StandInServer.out.println("[" + name + "] opens " + inventory);
    }

    public void closeInventory() {
        StandInServer.out.println("[" + name + "] closes " + open.getTitle());
        open = null;
    }
}
