// Stand-in for the Bukkit API.
package org.bukkit.event.server;

public class ServerCommandEvent {

    /**
     * Has no sender and no setCommand, unlike Bukkit's event.
     */
    private final String command;
    private boolean cancelled;

    public ServerCommandEvent(String command) { this.command = command; }

    public String getCommand() { return command; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
