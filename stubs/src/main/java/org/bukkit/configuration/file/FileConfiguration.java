// Stand-in for the Bukkit API's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public abstract class FileConfiguration {

    protected final Map<String, Object> values = new LinkedHashMap<>();

    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }

    /** A null value removes the path. */
    public void set(String path, Object value) {
        // Unlike Bukkit, dots here don't nest.
        values.compute(path, (key, old) -> value);
    }

    public abstract void save(File file) throws IOException;
}
