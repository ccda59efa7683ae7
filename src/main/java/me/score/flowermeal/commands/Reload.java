/*
 * Routes the command: exactly one argument reading reload, in any case, passes the sender to the
 * plugin's ReloadConfig, and any other input gets a usage line naming the label typed.
 */
package me.score.flowermeal.commands;

import me.score.flowermeal.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload implements CommandExecutor {

    private final Main plugin;

    public Reload(Main main) { plugin = main; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            plugin.ReloadConfig(sender);
        } else {
            sender.sendMessage(ChatColor.RED + "Usage: /" + label + " reload");
        }

        // True even on bad input, so Bukkit adds no usage text of its own.
        return true;
    }

}
