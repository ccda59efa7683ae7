// Stand-in for Bukkit's World, which prints what happens.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(sound + " at " + location); }
    public void dropItemNaturally(Location location, ItemStack item) { System.out.println("Dropped " + item.getType() + " at " + location); }
}
