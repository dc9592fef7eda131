// Stand-in for the Bukkit API's Server and for a Minecraft server: run in a server folder, it loads the plugin
// that plugin.yml names, then reads console lines: join NAME [DISPLAYNAME], chat NAME LINE, or a command.
package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private static final PluginManager events = new PluginManager();

    public PluginManager getPluginManager() { return events; }

    public static void main(String[] args) throws Exception {
        Properties yml = new Properties();
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        new File("plugins").mkdir();
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        plugin.init(new Server(), new File("plugins", yml.getProperty("name")));
        plugin.onEnable();
        HashMap<String, Player> players = new HashMap<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (events.callEvent(new ServerCommandEvent(line)).isCancelled()) continue;
            String[] w = line.split(" ", 3);
            if (w[0].equals("join") && w.length > 1) {
                // Counts as played before only if the name joined earlier in this run, while
                // Bukkit keeps this across restarts.
                Player p = new Player(w[1], w.length > 2 ? w[2] : w[1], players.containsKey(w[1]));
                players.put(w[1], p);
                events.callEvent(new PlayerJoinEvent(p));
            } else if (w[0].equals("chat") && w.length > 2 && players.containsKey(w[1])) {
                // Fires for every chat line, while Bukkit fires it only for text starting with a
                // slash, which stays in the message.
                if (!events.callEvent(new PlayerCommandPreprocessEvent(players.get(w[1]), w[2])).isCancelled())
                    System.out.println("<" + w[1] + "> " + w[2]);
            } else {
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
            }
        }
    }
}
