// Stand-in for the Bukkit API's JavaPlugin, enabled by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

    private File dataFolder;

    public void onEnable() {
    }

    public final void enable(File dataFolder) {
        this.dataFolder = dataFolder;
        onEnable();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getPluginCommand(name);
    }
}
