// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

    private final Material type;
    private int amount = 1;

    /**
     * Accepts a null type, unlike Bukkit, which throws.
     */
    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
}
