// Stand-in for the Bukkit API's Bukkit class, and a server: it enables the plug-in of plugin.yml and
// runs the lines typed (see README.md), printing each message after its receiver's display name.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private static final Map<String, PluginCommand> commands = new HashMap<>();
    private static PrintStream out;

    public static Player getPlayer(String name) {
        // This stub matches the whole name only, ignoring case, while Bukkit's getPlayer falls
        // back to a name-prefix match among online players.
        return players.get(name);
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** args[0], if given, is the plugins folder. */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        players.clear();
        out = new PrintStream(System.out, true, "UTF-8");
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) ->
                commands.put(name, new PluginCommand(name, command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.enable(new File(args.length > 0 ? args[0] : "plugins", (String) description.get("name")));

        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split(" +");
            if (words[0].equals("join") && words.length > 1) {
                players.put(words[1], new OnlinePlayer(words[1], Arrays.asList(words).subList(2, words.length)));
            } else if (words.length > 1 && words[1].startsWith("/")) {
                String label = words[1].substring(1);
                CommandSender sender = words[0].equals("console") ? message -> out.println("<console> " + message) : players.get(words[0]);
                if (sender != null && commands.containsKey(label)) {
                    commands.get(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
                }
            }
        }
    }

    private static final class OnlinePlayer implements Player {

        private final String name;
        private final List<String> permissions;
        private String displayName;

        OnlinePlayer(String name, List<String> permissions) {
            this.name = displayName = name;
            this.permissions = permissions;
        }

        public void sendMessage(String message) {
            out.println("<" + displayName + "> " + message);
        }

        public String getName() {
            return name;
        }

        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }

        /** plugin.yml declares no permissions: an op has them all. */
        public boolean hasPermission(String permission) {
            return isOp() || permissions.contains(permission);
        }

        public boolean isOp() {
            return permissions.contains("op");
        }

        public void setDisplayName(String name) {
            displayName = name;
        }
    }
}
