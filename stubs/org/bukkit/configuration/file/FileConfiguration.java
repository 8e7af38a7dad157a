// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

/** The top-level keys of a YAML file. */
public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public List<?> getList(String path) {
        return (List<?>) values.get(path);
    }
}
