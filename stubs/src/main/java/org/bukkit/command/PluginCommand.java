// Stand-in for the Bukkit API's PluginCommand.
package org.bukkit.command;

public final class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name);
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String commandLabel, String[] args) {
        // Unlike Bukkit, this skips the permission test before calling the executor.
        if (!executor.onCommand(sender, this, commandLabel, args)) {
            sender.sendMessage(usage.replace("<command>", commandLabel));
        }
    }
}
