package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in game server: loads the plug-in that plugin.yml names, then takes typed lines:
 * "join NAME [PERMISSION...]", "quit NAME", "NAME /command args...", "console /command args..." and
 * "click NAME SLOT". Every message, opened or closed inventory and click is printed to out.
 */
public class StandInServer {
    public static PrintStream out = System.out;

    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(line);
            } catch (Exception e) {
                e.printStackTrace(out);
            }
        }
    }

    /** Loads the plug-in with its data folder in folder/plugins/NAME and enables it. */
    @SuppressWarnings("unchecked")
    public static void start(File folder) throws Exception {
        Bukkit.players.clear();
        Bukkit.commands.clear();
        Bukkit.pluginManager = new PluginManager();
        Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands"))
                .forEach((name, c) -> Bukkit.commands.put(name, new Command(c.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.enable(new File(folder, "plugins/" + yml.get("name")));
    }

    public static void run(String line) throws Exception {
        String[] w = line.trim().split(" +");
        if (w[0].equals("join")) {
            Bukkit.players.add(new Player(w[1], Arrays.asList(w).subList(2, w.length)));
        } else if (w[0].equals("quit")) {
            // Joining only adds a player and quitting only drops one; neither fires an event,
            // unlike a Bukkit server, which calls PlayerJoinEvent and PlayerQuitEvent.
            Bukkit.players.remove(Bukkit.getPlayer(w[1]));
        } else if (w[0].equals("click")) {
            Player p = Bukkit.getPlayer(w[1]);
            Inventory inv = p.getOpenInventory();
            InventoryClickEvent e = new InventoryClickEvent(p, inv, inv.getItem(Integer.parseInt(w[2])));
            Bukkit.pluginManager.callEvent(e);
            out.println("[" + p.getName() + "] click " + w[2] + (e.isCancelled() ? " cancelled" : " not cancelled"));
            if (p.getOpenInventory() == inv) {
                out.println("[" + p.getName() + "] has open " + inv);
            }
        } else {
            CommandSender sender = w[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.getPlayer(w[0]);
            String label = w[1].substring(1);
            Command command = Bukkit.getPluginCommand(label.toLowerCase());
            if (command == null) {
                sender.sendMessage("Unknown command");
            } else {
                command.execute(sender, label, Arrays.copyOfRange(w, 2, w.length));
            }
        }
    }
}
