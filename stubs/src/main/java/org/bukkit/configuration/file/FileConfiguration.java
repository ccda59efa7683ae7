// Stand-in for Bukkit's FileConfiguration: a YAML file's top-level keys.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private Map<String, Object> values = Map.of();

    public FileConfiguration(Path file) {
        try {
            if (Files.exists(file)) { values = Objects.requireNonNullElse(new Yaml().load(Files.readString(file)), values); }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
    public String getString(String path) { return Objects.toString(values.get(path), null); }
    public int getInt(String path) { return values.get(path) instanceof Number number ? number.intValue() : 0; }

    /**
     * Missing or non-list keys give null here; Bukkit gives an empty list.
     */
    public List<String> getStringList(String path) {
        return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : null;
    }
}
