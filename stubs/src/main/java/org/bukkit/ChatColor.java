package org.bukkit;

/** Stand-in for the Bukkit API: colour codes are '§' and one character. */
public final class ChatColor {
    public static String stripColor(String text) {
        return text == null ? null : text.replaceAll("§.", "");
    }
}
