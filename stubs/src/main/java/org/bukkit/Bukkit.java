// Stand-in for Bukkit's static accessors.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Server server;

    public static Server getServer() { return server; }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    /**
     * A new sender each call; Bukkit keeps one console sender.
     */
    public static CommandSender getConsoleSender() { return new CommandSender(); }
}
