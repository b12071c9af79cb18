package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

/** Stand-in for the Bukkit API: the base of a plug-in's main class, enabled by the StandInServer. */
public abstract class JavaPlugin {
    private File dataFolder;

    public void enable(File dataFolder) {
        this.dataFolder = dataFolder;
        onEnable();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(String name) {
        return Bukkit.getPluginCommand(name);
    }
}
