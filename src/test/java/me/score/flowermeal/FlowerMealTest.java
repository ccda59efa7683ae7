/*
 * Drives the plugin through the stub server, started directly or by its console main with scripted
 * input, and checks Main's fields or captured standard output. setUp deletes the shared
 * plugins/FlowerMeal/config.yml so defaults apply unless a test writes its own.
 */
package me.score.flowermeal;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FlowerMealTest {

    private static final Path config = Path.of("plugins/FlowerMeal/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        Files.deleteIfExists(config);
        System.setOut(new PrintStream(out, true));
        // Points the update check at the local file that updateCheck writes.
        System.setProperty("flowermeal.update-url", "file:target/reply.json");
    }

    @After
    public void tearDown() throws Exception { Bukkit.getServer().shutdown(); }

    private void config(Object chance, String flowers) throws Exception {
        Files.createDirectories(config.getParent());
        Files.writeString(config, "mcMMO-Enabled: true\nFlower-Drop-Chance: " + chance + "\nHerbalism-XP-Gained: 10\n" + flowers);
    }

    /**
     * Server.main runs the lines until input ends and then shuts down, so output is complete when
     * checked.
     */
    private boolean console(String lines, String printed, String... args) throws Exception {
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        Server.main(args);
        return printed(printed);
    }

    private boolean printed(String text) { return out.toString().contains(text); }

    @Test
    public void startAndDisable() throws Exception {
        Main plugin = (Main) Server.start("mcMMO");
        // With no file the defaults are copied, giving chance 25 and 16 flowers; mcMMO, enabled
        // first, lets the hook succeed.
        assertTrue(Files.exists(config) && plugin.FlowerDropChance == 25 && plugin.Flowers.size() == 16 && plugin.McMMOHooked);
        config(50, "");
        Bukkit.getServer().shutdown();
        assertTrue(Files.readString(config).contains("50"));
        Server.start();
        Files.delete(config);
        Bukkit.getServer().shutdown();
        // Shutdown kept the edited file, and after deletion while running it writes the file
        // again.
        assertTrue(Files.exists(config));
    }

    @Test
    public void boneMeal() throws Exception {
        config(100, "Flowers: [POPPY]");
        // At chance 100 with mcMMO the click is cancelled, the single bone meal used, a poppy
        // dropped and 10 herbalism XP given.
        assertTrue(console("use POPPY", "Cancelled: true, BONE_MEAL left: 0", "mcMMO"));
        assertTrue(printed("Dropped POPPY") && printed("+10 HERBALISM XP"));
    }

    @Test
    public void boneMealRules() throws Exception {
        config(0, "Flowers: [POPPY]");
        Server.start();
        Player player = new Player(GameMode.SURVIVAL, "flowermeal.use");
        // Each lacks one condition: permission, survival mode, a listed flower block or bone meal
        // in hand; none is cancelled.
        assertTrue(!(Server.use(new Player(GameMode.SURVIVAL), "POPPY", "BONE_MEAL").isCancelled()
                || Server.use(new Player(GameMode.CREATIVE, "flowermeal.use"), "POPPY", "BONE_MEAL").isCancelled()
                || Server.use(player, "DIRT", "BONE_MEAL").isCancelled() || Server.use(player, "POPPY", "DIRT").isCancelled()));
        // At chance 0 a valid use is still cancelled but drops nothing.
        assertTrue(Server.use(player, "POPPY", "BONE_MEAL").isCancelled() && !printed("Dropped"));
    }

    @Test
    public void reload() throws Exception {
        config(25, "Flowers: [POPPY, NOPE]");
        Main plugin = (Main) Server.start();
        // NOPE matches no material and is left out; without mcMMO there is no hook.
        assertTrue(plugin.Flowers.size() == 1 && !plugin.McMMOHooked);
        config("50%", "");
        Command command = plugin.getCommand("flowermeal");
        command.execute(Bukkit.getConsoleSender(), "reload");
        // 50% must read as 50, and no Flowers key gives the 16 defaults.
        assertTrue(plugin.FlowerDropChance == 50 && plugin.Flowers.size() == 16 && printed("config reloaded!"));
        config("lots", "");
        command.execute(Bukkit.getConsoleSender(), "reload");
        command.execute(Bukkit.getConsoleSender(), "relaod");
        // lots is no number, so reload fails; relaod is not reload, so usage shows.
        assertTrue(printed("Error reloading config!") && printed("Usage: /flowermeal reload"));
    }

    @Test
    public void tabComplete() throws Exception {
        assertTrue(console("tab flowermeal re\ntab flowermeal x", "[reload]\n[]\n"));
    }

    @Test
    public void updateCheck() throws Exception {
        // Each pair is a served version and the startup message it should bring: newer, latest, or
        // an error for one.
        for (String[] reply : new String[][] {{"1.1", "new version is available! Download: https://www.spigotmc.org/resources/103720"}, {"1.0", "latest version"}, {"one", "error checking"}}) {
            Files.writeString(Path.of("target/reply.json"), "{\"current_version\":\"" + reply[0] + "\"}");
            assertTrue(console("", reply[1]));
        }
    }
}
