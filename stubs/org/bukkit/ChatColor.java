// Stand-in for the Bukkit API (org.bukkit), which a real server brings.
package org.bukkit;

/**
 * Only four colors here; Bukkit's ChatColor has many more.
 */
public enum ChatColor {
    GOLD('6'), LIGHT_PURPLE('d'), DARK_RED('4'), DARK_AQUA('3');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
