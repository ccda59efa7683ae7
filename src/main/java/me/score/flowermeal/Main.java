/*
 * Bukkit plugin entry point that registers the bone-meal listener, the reload command with its tab
 * completer, and an asynchronous update check, then reads config.yml into public fields that the
 * listener reads on every click. Startup and ReloadConfig fill the same fields from the same keys,
 * so a new key must be read in both places. The mcMMO hook is decided once, in onEnable:
 * McMMOHooked is set only there, while ReloadConfig can change McMMOEnabled, and the listener
 * needs both to be true before it awards experience.
 */
package me.score.flowermeal;

import com.gmail.nossr50.mcMMO;

import java.util.ArrayList;
import java.util.List;

import me.score.flowermeal.commands.Reload;
import me.score.flowermeal.commands.ReloadTabCompleter;
import me.score.flowermeal.listeners.BoneMeal;
import me.score.flowermeal.update.SpigotUpdater;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    /**
     * Holds this same instance once onEnable has run, and is null before that.
     */
    public Main plugin;
    public mcMMO McMMO;

    /**
     * The config switch for mcMMO; McMMOHooked below records whether the mcMMO plugin was found at
     * enable time.
     */
    public boolean McMMOEnabled;
    public boolean McMMOHooked = false;

    /**
     * A percentage compared against a random draw from 0 to 100 in the listener, so the config
     * text "25%" becomes 25.0.
     */
    public double FlowerDropChance;
    public List<Material> Flowers;
    public int HerbalismXP;


    @Override
    public void onEnable() {

        plugin = this;
        // The project id selects which resource is queried and which page link is printed when a
        // newer version exists.
        SpigotUpdater updater = new SpigotUpdater(this, 103720);

        updater.checkForUpdatesAsync();

        Bukkit.getServer().getPluginManager().registerEvents(new BoneMeal(this), this);
        getCommand("flowermeal").setExecutor(new Reload(this));
        getCommand("flowermeal").setTabCompleter(new ReloadTabCompleter(this));

        // Writes the bundled config.yml only if none exists yet, so the reads below find their
        // keys on first run.
        saveDefaultConfig();

        McMMOEnabled = getConfig().getBoolean("mcMMO-Enabled");
        // The percent sign is stripped before parsing, so "12.5%" becomes 12.5 and a plain "12.5"
        // parses the same way.
        FlowerDropChance = Double.parseDouble(getConfig().getString("Flower-Drop-Chance").replaceAll("%", ""));
        HerbalismXP = getConfig().getInt("Herbalism-XP-Gained");

        LoadFLowers();

        // mcMMO must be enabled, not just installed, before the cast below. When it is not, both
        // flags are forced false so the listener never touches its API.
        if (Bukkit.getPluginManager().isPluginEnabled("mcMMO")) {
            McMMO = (mcMMO) Bukkit.getServer().getPluginManager().getPlugin("mcMMO");
            McMMOHooked = true;

            if (McMMOEnabled == true) { Log(ChatColor.GREEN + "mcMMO hooked!");

            }
        } else {
            McMMOEnabled = false;
            McMMOHooked = false;
        }

    }

    @Override
    public void onDisable() {
        saveDefaultConfig();
    }

    /**
     * Called by the reload command to reread config.yml from disk and rebuild the same fields as
     * onEnable. Any exception, such as a non-numeric drop chance, is reported to the sender, and
     * fields assigned before the failure keep their new values.
     */
    public void ReloadConfig(CommandSender sender) {
        try {
            reloadConfig();

            McMMOEnabled = getConfig().getBoolean("mcMMO-Enabled");
            FlowerDropChance = Double.parseDouble(getConfig().getString("Flower-Drop-Chance").replaceAll("%", ""));
            HerbalismXP = getConfig().getInt("Herbalism-XP-Gained");

            LoadFLowers();

            sender.sendMessage(ChatColor.WHITE + ">> " + ChatColor.LIGHT_PURPLE + "FlowerMeal config reloaded!");

        } catch (Exception ex) {
            ex.printStackTrace();
            sender.sendMessage(ChatColor.RED + "Error reloading config! Try deleting the existing config file and generating a new one.");
        }

    }

    public void Log(String msg) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.WHITE + "[" + ChatColor.LIGHT_PURPLE + "FlowerMeal" + ChatColor.WHITE + "] " + ChatColor.GRAY + msg);
    }

    /**
     * Rebuilds Flowers from scratch on each call, so names removed from the config stop matching.
     * Each name goes through Material.matchMaterial, and an unknown name is logged and skipped
     * instead of failing the load.
     */
    private void LoadFLowers() {

        Flowers = new ArrayList<Material>();

        List<String> flowerSection = getConfig().getStringList("Flowers");

        if (flowerSection != null) {

            for (String flowerName : flowerSection) {

                Material flowerMaterial = Material.matchMaterial(flowerName);

                if (flowerMaterial != null) {

                    Flowers.add(flowerMaterial);

                } else {

                    Log(ChatColor.DARK_RED + "Invalid block name in config: " + ChatColor.RED +  flowerName);
                }

            }

        } else {

            // Used only when the list comes back null, and falls back to the sixteen flower
            // materials added below.
            Log(ChatColor.RED + "Missing 'Flowers' section in config.yml. Reverting to all default flowers.");

            Flowers.add(Material.DANDELION);
            Flowers.add(Material.POPPY);
            Flowers.add(Material.BLUE_ORCHID);
            Flowers.add(Material.ALLIUM);
            Flowers.add(Material.AZURE_BLUET);
            Flowers.add(Material.RED_TULIP);
            Flowers.add(Material.ORANGE_TULIP);
            Flowers.add(Material.WHITE_TULIP);
            Flowers.add(Material.PINK_TULIP);
            Flowers.add(Material.OXEYE_DAISY);
            Flowers.add(Material.CORNFLOWER);
            Flowers.add(Material.LILY_OF_THE_VALLEY);
            Flowers.add(Material.SUNFLOWER);
            Flowers.add(Material.LILAC);
            Flowers.add(Material.ROSE_BUSH);
            Flowers.add(Material.PEONY);

        }

    }

}
