/*
 * Loads config.yml from the plugin data folder and writes defaults when the file is missing. It
 * exposes the menu size, title and per-hack item settings read from it. The constructor also
 * caches the names of the keys directly under Hacks, and the click listener checks clicked item
 * names against that list.
 */
package tk.cynetix.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import tk.cynetix.HyReports;

public class ConfigFile {

    File file;
    FileConfiguration config;

    /**
     * Filled once in the constructor from the top-level keys under Hacks.
     */
    List<String> hacks = new ArrayList<>();

    public ConfigFile() {
        file = new File(HyReports.getPlugin().getDataFolder(), "config.yml");
        config = YamlConfiguration.loadConfiguration(file);
        // Defaults are written only when no file exists, so an existing file that lacks some keys
        // is left unchanged.
        if (!isExists()) {
            setDefault();
        }
        Bukkit.getConsoleSender().sendMessage("§a[HyReports] config.yml loaded");

        Bukkit.getConsoleSender().sendMessage("§a[HyReports] Hack types loaded: ");
        for (String s : getHacks().getKeys(false)) {
            hacks.add(s);
            Bukkit.getConsoleSender().sendMessage("§a[HyReports] - " + s);
        }
    }

    public boolean isExists() {
        return file.exists();
    }

    public void setDefault() {
        config.addDefault("Menu.Slot", 9);
        config.addDefault("Menu.Name", "&8PlayerReport");
        config.addDefault("Hacks.Killaura.Enable", true);
        config.addDefault("Hacks.Killaura.Item", 145);
        config.addDefault("Hacks.Killaura.Name", "&cKillaura");
        config.addDefault("Hacks.Killaura.Slot", 3);
        // copyDefaults moves the defaults into the values so save writes them out. The default
        // menu is one 9-slot row with a single hack, Killaura, at slot 3.
        config.options().copyDefaults(true);
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public ConfigurationSection getHacks() {
        return config.getConfigurationSection("Hacks");
    }
    public int getMenuSlot() {
        return config.getInt("Menu.Slot");
    }
    public String getMenuName() {
        // Turns & colour codes into section-sign codes, so '&8PlayerReport' becomes
        // '§8PlayerReport'.
        return config.getString("Menu.Name").replace("&", "§");
    }

    public boolean getItemBool(String n) {
        return config.getBoolean("Hacks."+ n + ".Enable");
    }
    public int getItemMat(String n) {
        // getInt gives 0 when the key is missing.
        return config.getInt("Hacks."+ n + ".Item");
    }
    public String getItemName(String n) {
        // Returned raw with & codes; callers convert them.
        return config.getString("Hacks." + n + ".Name");
    }
    public int getItemSlot(String n) {
        return config.getInt("Hacks." + n + ".Slot");
    }

    public List<String> getHacksName() {return hacks;}
}
