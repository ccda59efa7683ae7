// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public boolean isPluginEnabled(String name) { return plugins.containsKey(name); }
    public JavaPlugin getPlugin(String name) { return plugins.get(name); }

    /**
     * Unlike Bukkit, loads the class from a plugin.yml map before enabling.
     */
    public JavaPlugin enablePlugin(Map<String, Object> values) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) values.get("main")).getConstructor().newInstance();
        plugin.setDescription(new PluginDescriptionFile(values));
        plugins.put((String) values.get("name"), plugin);
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugins() { plugins.values().forEach(JavaPlugin::onDisable); plugins.clear(); }

    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Ignores priority; exceptions propagate, where Bukkit logs them.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
