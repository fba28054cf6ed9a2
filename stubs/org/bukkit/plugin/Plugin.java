// Stand-in for the Bukkit API (org.bukkit), which a real server brings.
package org.bukkit.plugin;

/**
 * Only three methods here; Bukkit's Plugin declares many more.
 */
public interface Plugin {
    String getName();

    void onEnable();

    void onDisable();
}
