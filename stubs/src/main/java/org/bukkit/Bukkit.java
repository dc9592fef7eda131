// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {

    private static final CommandSender console = new CommandSender() {};

    public static CommandSender getConsoleSender() { return console; }

    public static void dispatchCommand(CommandSender sender, String commandLine) {
        // Every line is answered as unknown here, while Bukkit runs the matching registered
        // command.
        sender.sendMessage("Unknown command: " + commandLine);
    }
}
