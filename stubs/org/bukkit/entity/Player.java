// Stand-in for the Bukkit API (org.bukkit), which a real server brings.
// A player with a fixed set of permissions; what it is sent and what it chats is printed and kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    public final List<String> messages = new ArrayList<>();
    public final List<String> chats = new ArrayList<>();

    public Player(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = new HashSet<>(permissions);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    // WorldEdit is not rebuilt: its command is logged as a server logs it, and no block is placed.
    public void chat(String message) {
        chats.add(message);
        System.out.println(name + " issued server command: " + message);
    }
}
