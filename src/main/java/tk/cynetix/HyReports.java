/*
 * Entry point of the plugin: on enable it stores itself, then builds one config reader, report
 * store and menu builder in static fields that the commands, listener and menus reach through the
 * static getters. The instance is stored first because the config loader reads the data folder
 * through getPlugin().
 */
package tk.cynetix;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import tk.cynetix.cmd.HyReportsCmd;
import tk.cynetix.cmd.ReportCmd;
import tk.cynetix.file.ConfigFile;
import tk.cynetix.listener.invClick;
import tk.cynetix.menu.MenuManager;
import tk.cynetix.util.ReportsUtils;

public final class HyReports extends JavaPlugin {
    private static HyReports plugin;
    private static ConfigFile configFile;
    private static ReportsUtils reportsUtils;
    private static MenuManager menuManager;

    @Override
    public void onEnable() {
        // Plugin startup logic
        plugin = this;

        // The config must load before the menus or listener read it, and it needs the plugin field
        // set above.
        configFile = new ConfigFile();
        reportsUtils = new ReportsUtils();
        menuManager = new MenuManager();

        // Both commands must be declared in the plugin description for getCommand to find them.
        this.getCommand("report").setExecutor(new ReportCmd());
        this.getCommand("hyreports").setExecutor(new HyReportsCmd());
        Bukkit.getPluginManager().registerEvents(new invClick(), this);
        Bukkit.getConsoleSender().sendMessage("§a[HyReports] Plugin loaded");
    }

    @Override
    public void onDisable() {
    }

    public static HyReports getPlugin() {
        return plugin;
    }
    public static ConfigFile getConfigFile() {
        return configFile;
    }
    public static ReportsUtils getReportsUtils() {return reportsUtils;}
    public static MenuManager getMenuManager() {return menuManager;}
}
