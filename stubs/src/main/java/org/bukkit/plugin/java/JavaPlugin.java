// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public abstract class JavaPlugin {

    private Server server;
    private File dataFolder;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public File getDataFolder() { return dataFolder; }
    public Server getServer() { return server; }
    /**
     * A plain named logger, while Bukkit's prefixes each message with the plugin name.
     */
    public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }
}
