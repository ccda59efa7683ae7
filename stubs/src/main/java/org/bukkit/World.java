// Stand-in for Bukkit's World, which prints what happens.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {

    /**
     * Always the one server player, whatever the world.
     */
    public List<Player> getPlayers() { return List.of(Bukkit.server.player); }
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(sound + " at " + location); }
    public void dropItemNaturally(Location location, ItemStack item) { System.out.println("Dropped " + item.getType() + " at " + location); }
}
