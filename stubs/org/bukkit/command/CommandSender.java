// Stand-in for the Bukkit API (org.bukkit), which a real server brings.
package org.bukkit.command;

/**
 * Only three methods here; Bukkit's CommandSender declares many more.
 */
public interface CommandSender {
    String getName();

    boolean hasPermission(String name);

    void sendMessage(String message);
}
