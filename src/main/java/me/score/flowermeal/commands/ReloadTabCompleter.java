/*
 * Offers reload as the only completion, and only for the first argument when its lowercased text
 * is a prefix of reload; otherwise the list is empty.
 */
package me.score.flowermeal.commands;

import java.util.ArrayList;
import java.util.List;

import me.score.flowermeal.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class ReloadTabCompleter implements TabCompleter {

    public ReloadTabCompleter(Main main) { }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

        List<String> completions = new ArrayList<String>();

        // For example re or RE gives [reload], while x gives [].
        if (args.length == 1 && "reload".startsWith(args[0].toLowerCase())) {
            completions.add("reload");
        }

        return completions;
    }

}
