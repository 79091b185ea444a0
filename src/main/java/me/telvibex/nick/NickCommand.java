/*
 * Handles the /nick command for players by dispatching on the first argument to set, check or
 * reset a nickname, either for the sender or for an online player named in a later argument.
 * Nicknames are handled through Main.getMain(), which this class calls for setNick, hasNick,
 * resetNick and getData. The check subcommand reads the nick from that data, keyed by the player's
 * UUID string. Colour codes written with '&' are translated only in the messages sent back to the
 * sender. Console senders are turned away before any argument is read.
 */
package me.telvibex.nick;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NickCommand implements CommandExecutor {

    /**
     * Chat prefix of gray brackets around a dark aqua "Nick", put in front of every reply to a
     * player; the console message does not use it.
     */
    String prefix = ChatColor.GRAY + "[" + ChatColor.DARK_AQUA + "Nick" + ChatColor.GRAY + "] ";

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // This compares the registered command name, not the label typed, so any alias of the
        // command still reaches this branch.
        if(cmd.getName().equalsIgnoreCase("nick")) {

            // This check comes first because everything below casts sender to Player; returning
            // true keeps Bukkit from also sending usage text.
            if (!(sender instanceof Player)) {
                sender.sendMessage("'/nick' can only be used by players!!");
                return true;
            }

            Player player = (Player) sender;


            // An empty argument list shows the help menu, and this branch guarantees that args[0]
            // exists for every test below.
            if(args.length == 0) {
                player.sendMessage(prefix + ChatColor.GREEN + "Help Menu:");
                player.sendMessage(prefix + ChatColor.AQUA + "/nick set (<player>) " + ChatColor.GRAY + "- " + ChatColor.GREEN + "Set the nick of you/a player.");
                player.sendMessage(prefix + ChatColor.AQUA + "/nick check (<player>) " + ChatColor.GRAY + "- " + ChatColor.GREEN + "Check if you/a player has a nick.");
                player.sendMessage(prefix + ChatColor.AQUA + "/nick reset (<player>) " + ChatColor.GRAY + "- " + ChatColor.GREEN + "Reset your/a players nick.");
            } else if (args[0].equalsIgnoreCase("set")) {

                if(args.length == 1) {
                    player.sendMessage(prefix + ChatColor.RED + "Correct usage: /nick set <nick> (<player>)");
                    return true;
                }

                // For set, args[1] is the nick and an optional args[2] names the target, so "/nick
                // set &aBob Steve" gives Steve the nick "&aBob". Setting your own nick needs
                // nick.nick or operator status.
                if(args.length == 2) {
                    if (player.hasPermission("nick.nick") || player.isOp()) {
                        Main.getMain().setNick(player, args[1]);
                        // setNick receives the raw argument; only this message shows the
                        // translated colours.
                        player.sendMessage(prefix + ChatColor.GREEN + "You have changed your display name to " + ChatColor.GOLD + ChatColor.translateAlternateColorCodes('&', args[1]));
                    }
                } else if (args.length == 3) {
                    if (player.hasPermission("nick.nick.other") || player.isOp()) {
                        // Bukkit.getPlayer resolves an online player by name and returns null when
                        // none matches, which the else branch reports.
                        Player target = Bukkit.getPlayer(args[2]);
                        if(target != null) {
                            Main.getMain().setNick(target, args[1]);
                            player.sendMessage(prefix + ChatColor.GREEN + "You have changed " + ChatColor.RED + target.getName() + ChatColor.GOLD + " nick to " + ChatColor.translateAlternateColorCodes('&', args[1]));
                        } else {
                            player.sendMessage(prefix + ChatColor.RED + "Cannot find player " + args[2] + "!");
                        }
                    }
                }
            } else if (args[0].equalsIgnoreCase("check")) {

                // For check and reset the target is args[1], because no nick argument comes before
                // it. These branches test only the permission node, not operator status as set
                // does.
                if(args.length == 1) {
                    if (player.hasPermission("nick.check")) {
                        if(Main.getMain().hasNick(player)) {
                            // hasNick is tested first, so the stored string is read and translated
                            // only when a nick is reported to exist, looked up by the UUID string.
                            player.sendMessage(prefix + ChatColor.GREEN + "Your active nick is " + ChatColor.translateAlternateColorCodes('&', Main.getMain().getData().getString(player.getUniqueId().toString())));
                        } else {
                            player.sendMessage(prefix + ChatColor.GREEN + "You do not have a active nick.");
                        }
                    }
                } else if (args.length == 2) {
                    if (player.hasPermission("nick.check.other")) {
                        Player target = Bukkit.getPlayer(args[1]);
                        if(target != null) {
                            if(Main.getMain().hasNick(target)) {
                                player.sendMessage(prefix + ChatColor.RED + target.getName() + ChatColor.GREEN + " active nick is " + ChatColor.translateAlternateColorCodes('&', Main.getMain().getData().getString(target.getUniqueId().toString())));
                            } else {
                                player.sendMessage(prefix + ChatColor.RED + target.getName() + ChatColor.GREEN + " does not have a active nick.");
                            }
                        } else {
                            player.sendMessage(prefix + ChatColor.RED + "Cannot find player " + args[1] + "!");
                        }
                    }
                }
            } else if (args[0].equalsIgnoreCase("reset")) {

                if(args.length == 1) {
                    if (player.hasPermission("nick.reset")) {
                        // resetNick is called only when hasNick is true; otherwise the sender is
                        // told there is no nick to reset.
                        if(Main.getMain().hasNick(player)) {
                            Main.getMain().resetNick(player);
                            player.sendMessage(prefix + ChatColor.GREEN + "Reseted you nick.");
                        } else {
                            player.sendMessage(prefix + ChatColor.RED + "You do not have nick.");
                        }
                    }
                } else if (args.length == 2) {
                    if (player.hasPermission("nick.reset.other")) {
                        Player target = Bukkit.getPlayer(args[1]);
                        if(target != null) {
                            if(Main.getMain().hasNick(target)) {
                                Main.getMain().resetNick(target);
                                player.sendMessage(prefix + ChatColor.GREEN + "Reseted " + ChatColor.RED + target.getName() + ChatColor.GREEN + " nick.");
                            } else {
                                player.sendMessage(prefix + ChatColor.RED + target.getName() + ChatColor.GREEN + " does not have a nick.");
                            }
                        } else {
                            player.sendMessage(prefix + ChatColor.RED + "Cannot find player " + args[1] + "!");
                        }
                    }
                }
            } else {
                return false;
            }
        }


        // The help menu and the handled subcommands end here. Only an unknown subcommand returns
        // false above, so Bukkit sends the command's usage text from plugin.yml for it alone.
        return true;
    }
}
