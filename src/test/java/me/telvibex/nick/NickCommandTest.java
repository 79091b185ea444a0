package me.telvibex.nick;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NickCommandTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /** Starts the server with the lines typed; returns what it prints, the reply prefix as "|". */
    private String run(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Each argument becomes one typed line, and main's read loop stops at the end of this
        // input, so the call below returns.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
        System.setOut(new PrintStream(printed));
        // The temp root is passed as the plugins folder, so data.yml is written under its Nick
        // folder.
        Bukkit.main(new String[] {plugins.getRoot().getPath()});
        System.setOut(console);
        return printed.toString("UTF-8").replace("§7[§3Nick§7] ", "|");
    }

    @Test
    public void nickIsKeptAcrossStarts() throws Exception {
        assertEquals("<§6Stevie> |§aYou have changed your display name to §6§6Stevie\n", run("join Steve op", "Steve /nick set &6Stevie"));
        // On this second start in the same folder, Steve joins under his own name because nothing
        // reapplies the nick, yet check still finds it in data.yml.
        assertEquals("<Steve> |§aYour active nick is §6Stevie\n", run("join Steve nick.check", "Steve /nick check"));
    }

    @Test
    public void helpMenuAlone() throws Exception {
        String printed = run("join Steve", "Steve /nick");
        assertTrue(printed.startsWith("<Steve> |§aHelp Menu:\n"));
        assertEquals(4, printed.split("\n").length);
    }

    @Test
    public void setOwnNickNeedsPermission() throws Exception {
        // Amy has no permissions, so nothing is printed and saveData never runs, which leaves no
        // data file.
        assertEquals("", run("join Amy", "Amy /nick set Amelia"));
        assertFalse(new File(plugins.getRoot(), "Nick/data.yml").exists());
    }

    @Test
    public void setAnotherPlayersNick() throws Exception {
        assertEquals("<Steve> |§aYou have changed §cAlex§6 nick to §eAl\n<Steve> |§cCannot find player Bo!\n<Steve> |§cAlex§a active nick is §eAl\n",
                run("join Steve nick.nick.other nick.check.other", "join Alex", "Steve /nick set &eAl Alex", "Steve /nick set Al Bo", "Steve /nick check Alex"));
    }

    @Test
    public void checkWithoutNick() throws Exception {
        assertEquals("<Steve> |§aYou do not have a active nick.\n<Steve> |§cAlex§a does not have a active nick.\n",
                run("join Steve nick.check nick.check.other", "join Alex", "Steve /nick check", "Steve /nick check Alex"));
    }

    @Test
    public void resetOwnAndAnotherPlayersNick() throws Exception {
        // The repeated reset finds no nick because the first one removed the key, and Steve's
        // display name is back to his plain name.
        assertEquals("<S> |§aYou have changed your display name to §6S\n<Steve> |§aReseted you nick.\n<Steve> |§cYou do not have nick.\n"
                + "<Steve> |§aYou have changed §cAlex§6 nick to A\n<Steve> |§aReseted §cAlex§a nick.\n<Steve> |§cAlex§a does not have a nick.\n",
                run("join Steve op", "join Alex", "Steve /nick set S", "Steve /nick reset", "Steve /nick reset",
                        "Steve /nick set A Alex", "Steve /nick reset Alex", "Steve /nick reset Alex"));
    }

    @Test
    public void consoleIsTurnedAway() throws Exception {
        assertEquals("<console> '/nick' can only be used by players!!\n", run("console /nick"));
    }

    @Test
    public void wrongUseGetsUsage() throws Exception {
        assertEquals("<Steve> |§cCorrect usage: /nick set <nick> (<player>)\n<Steve> /nick [set|check|reset]\n",
                run("join Steve op", "Steve /nick set", "Steve /nick foo"));
    }
}
