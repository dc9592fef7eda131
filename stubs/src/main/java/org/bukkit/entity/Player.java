// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String getName, String getDisplayName, boolean hasPlayedBefore) implements CommandSender {

    @Override
    public void sendMessage(String message) {
        // Prints to stdout, tagged with the name.
        System.out.println("[" + getName + "] " + message);
    }
}
