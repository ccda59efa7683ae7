// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public class Block {

    private final BlockData data;

    public Block(Material type) { data = new BlockData(type); }

    public BlockData getBlockData() { return data; }
    /**
     * Fixed position, whatever block this is.
     */
    public Location getLocation() { return new Location(0, 64, 0); }
}
