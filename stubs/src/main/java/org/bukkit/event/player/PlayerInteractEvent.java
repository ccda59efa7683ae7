// Stand-in for Bukkit's PlayerInteractEvent: a right click on a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {

    private final Player player;
    private final ItemStack item;
    private final Block block;
    private boolean cancelled;

    public PlayerInteractEvent(Player player, ItemStack item, Block block) { this.player = player; this.item = item; this.block = block; }

    public Player getPlayer() { return player; }
    /**
     * Always right-click-block here; Bukkit reports the action that happened.
     */
    public Action getAction() { return Action.RIGHT_CLICK_BLOCK; }
    public boolean hasItem() { return item != null; }
    public ItemStack getItem() { return item; }
    public boolean hasBlock() { return block != null; }
    public Block getClickedBlock() { return block; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
    public boolean isCancelled() { return cancelled; }
}
