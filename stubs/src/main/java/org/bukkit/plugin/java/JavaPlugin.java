// Stand-in for Bukkit's JavaPlugin, with its config in plugins/NAME/config.yml.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

    private PluginDescriptionFile description;
    private Path configFile;
    private FileConfiguration config;
    private final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {}
    public void onDisable() {}

    public void setDescription(PluginDescriptionFile description) {
        this.description = description;
        configFile = Path.of("plugins", description.getName(), "config.yml");
    }

    public PluginDescriptionFile getDescription() { return description; }

    public Command getCommand(String name) {
        return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
    }

    public FileConfiguration getConfig() {
        if (config == null) { reloadConfig(); }
        return config;
    }

    public void saveDefaultConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            if (!Files.exists(configFile)) { Files.copy(getClass().getResourceAsStream("/config.yml"), configFile); }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Bukkit also sets the jar's config.yml as defaults; here missing keys stay missing.
     */
    public void reloadConfig() { config = new FileConfiguration(configFile); }
}
