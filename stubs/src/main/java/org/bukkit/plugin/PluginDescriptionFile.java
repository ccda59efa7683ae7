// Stand-in for Bukkit's PluginDescriptionFile: a plugin.yml's values.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {

    private final Map<String, Object> values;

    /**
     * No check for required name, version or main, unlike Bukkit.
     */
    public PluginDescriptionFile(Map<String, Object> values) { this.values = values; }

    public String getName() { return (String) values.get("name"); }
    public String getVersion() { return (String) values.get("version"); }
    public Map<?, ?> getCommands() { return (Map<?, ?>) values.get("commands"); }
}
