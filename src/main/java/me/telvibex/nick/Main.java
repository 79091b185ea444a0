/*
 * Stores each player's nick in data.yml under the plugin's data folder, keyed by the player's UUID
 * string, and registers NickCommand for /nick. onEnable must run first, since it sets the shared
 * instance that getMain returns and loads the file. Each nick change updates the live display name
 * and rewrites the file at once.
 */
package me.telvibex.nick;

import java.io.File;
import java.io.IOException;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main main;

    private File dataFile;
    private FileConfiguration data;

    @Override
    public void onEnable() {
        main = this;
        dataFile = new File(getDataFolder(), "data.yml");
        data = YamlConfiguration.loadConfiguration(dataFile);
        getCommand("nick").setExecutor(new NickCommand());
    }

    public static Main getMain() {
        return main;
    }

    public FileConfiguration getData() {
        return data;
    }

    public boolean hasNick(Player player) {
        return data.getString(player.getUniqueId().toString()) != null;
    }

    public void setNick(Player player, String nick) {
        player.setDisplayName(ChatColor.translateAlternateColorCodes('&', nick));
        // The text is stored as typed, with its '&' codes, while only the display name gets the
        // translated § codes.
        data.set(player.getUniqueId().toString(), nick);
        saveData();
    }

    public void resetNick(Player player) {
        player.setDisplayName(player.getName());
        // A null value removes the key, so hasNick then returns false for this player.
        data.set(player.getUniqueId().toString(), null);
        saveData();
    }

    private void saveData() {
        try {
            data.save(dataFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
