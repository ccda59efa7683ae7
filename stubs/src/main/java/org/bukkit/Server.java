// Stand-in for the Minecraft server; main is the start (see README).
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    final Player player = new Player(GameMode.SURVIVAL, "flowermeal.use");
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }

    /**
     * Not in Bukkit's Server: sets a fresh static server, enables mcMMO first when asked, then the
     * plugin from plugin.yml.
     */
    public static JavaPlugin start(String... args) throws Exception {
        Bukkit.server = new Server();
        if (Arrays.asList(args).contains("mcMMO")) {
            Bukkit.getPluginManager().enablePlugin(Map.of("name", "mcMMO", "main", "com.gmail.nossr50.mcMMO"));
        }
        return Bukkit.getPluginManager().enablePlugin(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
    }

    public static PlayerInteractEvent use(Player player, String block, String item) throws Exception {
        PlayerInteractEvent event = new PlayerInteractEvent(player, new ItemStack(Material.matchMaterial(item)), new Block(Material.matchMaterial(block)));
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Only disables plugins and joins async tasks, where Bukkit's stops the server.
     */
    public void shutdown() throws InterruptedException {
        pluginManager.disablePlugins();
        scheduler.joinTasks();
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = start(args);
        Scanner console = new Scanner(System.in);
        // Stops at stop or end of input; use, tab or a command name choose the action.
        for (String line; console.hasNextLine() && !(line = console.nextLine().trim()).equals("stop"); ) {
            String[] words = line.split(" +");
            try {
                if (words[0].equals("use")) {
                    PlayerInteractEvent event = use(Bukkit.server.player, words[1], words.length > 2 ? words[2] : "BONE_MEAL");
                    System.out.println("Cancelled: " + event.isCancelled() + ", " + event.getItem().getType() + " left: " + event.getItem().getAmount());
                } else if (words[0].equals("tab")) {
                    System.out.println(plugin.getCommand(words[1]).tabComplete(Bukkit.getConsoleSender(), Arrays.copyOfRange(words, 2, words.length)));
                } else {
                    plugin.getCommand(words[0]).execute(Bukkit.getConsoleSender(), Arrays.copyOfRange(words, 1, words.length));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        Bukkit.server.shutdown();
    }
}
