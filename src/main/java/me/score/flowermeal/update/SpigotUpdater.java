/*
 * Compares the version published for a Spigot resource with the plugin's own version and logs
 * whether a newer one exists. The constructor builds the endpoint URL from the project id.
 * checkForUpdatesAsync then fetches that URL on a scheduler worker thread, parses the first line
 * as JSON, and turns current_version and the plugin.yml version into integers before comparing
 * them. Every outcome, failures included, is only logged to the console.
 */
package me.score.flowermeal.update;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import me.score.flowermeal.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitScheduler;

public class SpigotUpdater {

    private final Main plugin;
    private int project;
    private URL spigotEndpoint;
    /**
     * Set by the async task once the response is parsed, and null until then.
     */
    private String serverVersion;
    private String currentVersion;


    public SpigotUpdater(Main main, int projectID) {
        this.plugin = main;
        this.currentVersion = plugin.getDescription().getVersion();
        this.project = projectID;
        try {
            // The system property flowermeal.update-url can replace the base endpoint, and the
            // resource-id query string is appended either way.
            this.spigotEndpoint = new URL(
                    System.getProperty("flowermeal.update-url", "https://api.spigotmc.org/simple/0.1/index.php") + "?action=getResource&id=" + projectID);
        } catch (MalformedURLException ex) {
            // On this path spigotEndpoint stays null, so the later check ends in its catch block
            // with the same message.
            plugin.Log(ChatColor.RED + "There was an error checking for updates!");
        }
    }

    public String getResourceURL() {
        return "https://www.spigotmc.org/resources/" + project;
    }

    public void checkForUpdatesAsync() {

        BukkitScheduler scheduler = Bukkit.getServer().getScheduler();

        // Network I/O runs off the main server thread, so a slow or unreachable host cannot stall
        // the server. plugin.Log is called from that worker thread.
        scheduler.runTaskAsynchronously(plugin, new Runnable() {
            public void run() {
                try {
                    URLConnection con = spigotEndpoint.openConnection();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    // Only the first line is read, and it must hold the whole JSON object.
                    String jsonResponse = reader.readLine();
                    reader.close();

                    plugin.Log("Checking for updates...");

                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(jsonResponse, JsonObject.class);
                    serverVersion = jsonObject.get("current_version").getAsString();


                    int serverVersionInt = convertVersionToNumber(serverVersion);
                    int currentVersionInt = convertVersionToNumber(currentVersion);

                    // The test is strictly greater, so an equal version is reported as the latest.
                    if (serverVersionInt > currentVersionInt) {
                        plugin.Log(ChatColor.GREEN + "A new version is available! Download: " + getResourceURL());
                    } else {
                        plugin.Log("You are running the latest version.");
                    }


                } catch (Exception e) {
                    plugin.Log(ChatColor.RED + "There was an error checking for updates!");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the dot-separated parts from right to left, giving each part 100 times the weight of
     * the one after it, so "1.2.3" becomes 3 + 2*100 + 1*10000 = 10203. A non-numeric part such as
     * "0-beta" throws NumberFormatException, which the caller's catch reports as an update error.
     */
    private int convertVersionToNumber(String version) {
        String[] splitVersion = version.split("\\.");
        int numericValue = 0;
        int multiplier = 1;

        for (int i = splitVersion.length - 1; i >= 0; i--) {
            int componentValue = Integer.parseInt(splitVersion[i]);
            numericValue += componentValue * multiplier;
            multiplier *= 100;
        }

        return numericValue;
    }


}
