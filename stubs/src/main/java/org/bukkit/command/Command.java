// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

import java.util.List;

public class Command {

    private final String name;
    private CommandExecutor executor;
    private TabCompleter completer;

    public Command(String name) { this.name = name; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public void setTabCompleter(TabCompleter completer) { this.completer = completer; }

    /**
     * The label is always the command name; Bukkit passes the alias typed.
     */
    public boolean execute(CommandSender sender, String... args) { return executor.onCommand(sender, this, name, args); }
    public List<String> tabComplete(CommandSender sender, String... args) { return completer.onTabComplete(sender, this, name, args); }
}
