package org.bukkit;

/** Stand-in for the Bukkit API: the materials the plug-in names, with their numeric ids. */
public enum Material {
    AIR(0), ANVIL(145), REDSTONE(331), NETHER_STAR(399);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }
}
