package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

/** Stand-in for the Bukkit API: the static calls, over the state of the StandInServer. */
public final class Bukkit {
    static final List<Player> players = new ArrayList<>();
    static final Map<String, Command> commands = new HashMap<>();
    static PluginManager pluginManager;
    private static final CommandSender console = () -> "console";

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static List<Player> getOnlinePlayers() {
        return players;
    }

    /**
     * Only an exact, case-insensitive name matches here, unlike Bukkit, which also accepts a
     * player whose name starts with the text.
     */
    public static Player getPlayer(String name) {
        for (Player p : players) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    public static Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }
}
