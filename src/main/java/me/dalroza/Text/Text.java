/*
 * Loads every file in the plugin's data folder when the plugin is enabled, then answers player and
 * console commands with those files' lines. A file whose base name starts with an underscore is
 * not a command: "_joinmsg" supplies a greeting, "_firstJoinCmds" supplies console commands for a
 * player's first join, and any other such file is ignored. The static collections are filled in
 * onEnable and only read by the event handlers, so the handlers rely on onEnable having run first.
 */
package me.dalroza.Text;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Text extends JavaPlugin implements Listener {

    public static HashMap<String, List<String>> cmds;
    public static List<String> joinMsg, firstJoinCmds;

    @Override
    public void onEnable() {
        cmds = new HashMap<>();
        File f = getDataFolder();
        if (!f.exists()) f.mkdir();
        File[] files = f.listFiles();
        for (File file : files) {
            String fileName = file.getName();
            // Strips the last extension, so "rules.md" becomes "rules"; a name like ".hidden" has
            // pos 0 and is kept whole.
            int pos = fileName.lastIndexOf(".");
            if (pos > 0) {
                fileName = fileName.substring(0, pos);
            }
            // Removes a second ".txt", so "help.txt.txt" ends up as "help".
            if (fileName.endsWith(".txt"))
                fileName = fileName.substring(0, fileName.length() - 4);
            try {
                // readAllLines decodes as UTF-8; a file that fails to read or decode throws
                // IOException, is logged below, and is skipped.
                List<String> lines = Files.readAllLines(Paths.get(file.getPath()));
                // Files starting with "_" are special configuration files, not commands
                if (fileName.startsWith("_")) {
                    if (fileName.equalsIgnoreCase("_joinmsg")) {
                        joinMsg = lines;
                        continue;
                    }
                    if (fileName.equalsIgnoreCase("_firstJoinCmds")) {
                        firstJoinCmds = lines;
                        continue;
                    }
                    continue;
                }
                // Names that collide after stripping, such as "help.txt" and "help.md", overwrite
                // each other, and the one listed later wins.
                cmds.put(fileName, lines);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // hasPlayedBefore is false only on a player's first join; each line runs as the console
        // with placeholders filled in.
        if (!e.getPlayer().hasPlayedBefore() && firstJoinCmds != null)
            for (String cmd : firstJoinCmds)
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("%player%", e.getPlayer().getName()).replace("%disp%", e.getPlayer().getDisplayName()));
        if (joinMsg == null) return;
        for (String i : joinMsg)
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', i).replace("%player%", e.getPlayer().getName()).replace("%disp%", e.getPlayer().getDisplayName()));
    }

    @EventHandler
    public void command(PlayerCommandPreprocessEvent e) {
        for (Map.Entry<String,List<String>> j : cmds.entrySet()) {
            String k = j.getKey();
            List<String> v = j.getValue();
            // Only the first word is compared, ignoring case, so "/Help me" matches the key
            // "help"; cancelling keeps the real command from running.
            if (e.getMessage().split(" ")[0].equalsIgnoreCase("/" + k)) {
                e.setCancelled(true);
                for (String i : v)
                    e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', i).replace("%player%", e.getPlayer().getName()).replace("%disp%", e.getPlayer().getDisplayName()));
                return;
            }
        }
    }

    @EventHandler
    public void command(ServerCommandEvent e) {
        for (Map.Entry<String,List<String>> j : cmds.entrySet()) {
            String k = j.getKey();
            List<String> v = j.getValue();
            // Console commands have no leading slash, so the key is compared as is; the
            // placeholders become "CONSOLE".
            if (e.getCommand().split(" ")[0].equalsIgnoreCase(k)) {
                e.setCancelled(true);
                for (String i : v) {
                    getLogger().info(ChatColor.translateAlternateColorCodes('&', i).replace("%player%", "CONSOLE").replace("%disp%", "CONSOLE"));
                }
                return;
            }
        }
    }

}
