// Stand-in for the Bukkit API (org.bukkit), which a real server brings.
// A small server in place of Minecraft's: it loads the plug-in that plugin.yml names, with WorldEdit
// present by name only, has one player online, and runs the commands typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final File folder;
    private final Player player;
    private JavaPlugin plugin;
    private Map<String, Object> commands;

    public Server(File folder, Player player) {
        this.folder = folder;
        this.player = player;
    }

    // mvn -q compile exec:java -Dexec.args="<player> [permission ...]" [-Dworldedit=false]
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new Player(args[0], Arrays.asList(args).subList(1, args.length)));
        server.start(!"false".equals(System.getProperty("worldedit")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.dispatch(line);
        }
        server.stop();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Only the one player is found, by whole name ignoring case, while Bukkit also matches a name
     * prefix among online players.
     */
    public Player getPlayer(String name) {
        return player.getName().equalsIgnoreCase(name) ? player : null;
    }

    @SuppressWarnings("unchecked")
    public void start(boolean worldEdit) throws Exception {
        if (worldEdit) {
            JavaPlugin worldEditPlugin = new JavaPlugin();
            worldEditPlugin.init(this, "WorldEdit", null);
            pluginManager.enablePlugin(worldEditPlugin);
        }
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        commands = (Map<String, Object>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(folder, "plugins/" + name));
        pluginManager.enablePlugin(plugin);
    }

    public void dispatch(String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        String label = words[0].toLowerCase();
        if (!commands.containsKey(label)) {
            player.sendMessage("Unknown command.");
        } else if (!pluginManager.isPluginEnabled(plugin)) {
            player.sendMessage("Cannot execute command '" + label + "' in plugin " + plugin.getName() + " - plugin is disabled.");
        } else {
            try {
                // Unlike Bukkit, no permission from plugin.yml is tested first and a false result
                // is ignored, where Bukkit would send the command's usage message.
                plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
            } catch (RuntimeException e) {
                e.printStackTrace();
                player.sendMessage("An internal error occurred while attempting to perform this command");
            }
        }
    }

    public void stop() {
        pluginManager.disablePlugins();
    }
}
