// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {

    DARK_RED, GRAY, GREEN, RED, LIGHT_PURPLE, WHITE;

    public String toString() { return "\u00a7" + "47acdf".charAt(ordinal()); }
}
