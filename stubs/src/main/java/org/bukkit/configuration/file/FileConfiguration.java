package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: a configuration saved as YAML; its defaults become values on copyDefaults(true). */
public class FileConfiguration extends ConfigurationSection {
    private final Map<String, Object> defaults = new LinkedHashMap<>();

    public FileConfiguration(Map<String, Object> map) {
        super(map);
    }

    /**
     * Defaults are only kept here, and get never falls back to them, unlike Bukkit, whose get
     * returns a path's default when no value is set.
     */
    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public Options options() {
        return new Options();
    }

    public class Options {
        /** Sets each default whose path holds no value yet. */
        @SuppressWarnings("unchecked")
        public void copyDefaults(boolean copy) {
            if (!copy) {
                return;
            }
            defaults.forEach((path, value) -> {
                if (get(path) == null) {
                    Map<String, Object> m = map;
                    String[] keys = path.split("\\.");
                    for (int i = 0; i < keys.length - 1; i++) {
                        m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
                    }
                    m.put(keys[keys.length - 1], value);
                }
            });
        }
    }

    /** Writes the values as block YAML, creating the folder. */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(options).dump(map));
    }
}
