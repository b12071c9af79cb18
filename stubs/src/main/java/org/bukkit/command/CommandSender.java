package org.bukkit.command;

import org.bukkit.StandInServer;

/** Stand-in for the Bukkit API: a player or the console; messages are printed as "[NAME] text". */
public interface CommandSender {
    String getName();

    default void sendMessage(String message) {
        StandInServer.out.println("[" + getName() + "] " + message);
    }
}
