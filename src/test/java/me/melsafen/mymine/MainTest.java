/*
 * Tests drive the MyMine plug-in through a small in-memory server. Each test writes an optional
 * config.yml into a fresh folder, starts the server with or without WorldEdit, and dispatches
 * commands as one player. It then checks the saved config, the messages sent to the player and the
 * commands the player chatted. Keeping messages and chats apart lets the tests show that refusals
 * and errors only send messages, while valid mine and wood commands chat.
 */
package me.melsafen.mymine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    /**
     * Each count becomes that many repeated entries in MINE_SET, in config order: stone: 1 gives
     * one entry, coal: 2 two, up to glowstone: 10 with ten, then web: 1 one more, 56 entries in
     * all.
     */
    static final String MINE = "{stone: 1, coal: 2, iron: 3, gold: 4, redstone: 5, lapis: 6, diamond: 7, emerald: 8,"
            + " quartz: 9, glowstone: 10, web: 1}";
    static final String MINE_SET = "//set 1,16,16,15,15,15,14,14,14,14,73,73,73,73,73,21,21,21,21,21,21,"
            + "56,56,56,56,56,56,56,129,129,129,129,129,129,129,129,153,153,153,153,153,153,153,153,153,"
            + "89,89,89,89,89,89,89,89,89,89,30";

    /**
     * JUnit gives each test its own empty folder, so a config written or saved by one test never
     * reaches another.
     */
    @TempDir
    File folder;
    Player player;
    Server server;

    // Writes config.yml before the plug-in is enabled, where one is given.
    void start(boolean worldEdit, String config, String... permissions) throws Exception {
        if (config != null) {
            // The folder starts empty, so plugins/MyMine must exist before config.yml can be
            // written into it.
            Files.createDirectories(configFile().getParent());
            Files.write(configFile(), config.getBytes(StandardCharsets.UTF_8));
        }
        // With no permissions given the player holds none, which the refusal test relies on.
        player = new Player("Steve", Arrays.asList(permissions));
        server = new Server(folder, player);
        server.start(worldEdit);
    }

    Path configFile() {
        return new File(folder, "plugins/MyMine/config.yml").toPath();
    }

    String savedConfig() throws Exception {
        return new String(Files.readAllBytes(configFile()), StandardCharsets.UTF_8);
    }

    /**
     * enablePlugin registers a plug-in before calling onEnable, so getPlugin finds MyMine even
     * when enabling ended with it disabled, and this reads only whether it is still marked
     * enabled.
     */
    boolean enabled() {
        PluginManager manager = server.getPluginManager();
        return manager.isPluginEnabled(manager.getPlugin("MyMine"));
    }

    @Test
    void enableWritesTheDefaultConfigWithTheVersion() throws Exception {
        start(true, null);
        assertTrue(enabled());
        assertTrue(savedConfig().contains("version: v1.0"));
        assertTrue(savedConfig().contains("example"));
    }

    @Test
    void disableSavesTheConfigAndEndsDisabled() throws Exception {
        start(true, null);
        // Deleting the file first shows that the config found afterwards was written while
        // stopping, not left over from enabling.
        Files.delete(configFile());
        server.stop();
        assertFalse(enabled());
        assertTrue(savedConfig().contains("version: v1.0"));
    }

    @Test
    void mymineSendsTheHelpLines() throws Exception {
        start(true, null, "mymine.mymine");
        server.dispatch("/mymine");
        // The first of the three lines is not checked, only the two usage lines.
        assertEquals(3, player.messages.size());
        assertTrue(player.messages.get(1).endsWith("Create mine: /mine <mine name>"));
        assertTrue(player.messages.get(2).endsWith("Create wood: /wood <wood name>"));
    }

    @Test
    void mineChatsTheSetOfItsBlocks() throws Exception {
        start(true, "mine: {test: " + MINE + "}", "mymine.mine");
        server.dispatch("/mine test");
        assertEquals(Collections.singletonList(MINE_SET), player.chats);
    }

    @Test
    void woodChatsTheSetOfItsBlocks() throws Exception {
        start(true, "wood: {test: {wood: 2, glowstone: 1, web: 3}}", "mymine.wood");
        server.dispatch("/wood test");
        // wood: 2 yields the four 17:n entries twice, glowstone: 1 one 89 and web: 3 three 30s,
        // twelve entries in all.
        assertEquals(Collections.singletonList("//set 17:0,17:1,17:2,17:3,17:0,17:1,17:2,17:3,89,30,30,30"), player.chats);
        // A sender that is not an online player, as the console, has nobody to chat for.
        Player console = new Player("CONSOLE", Arrays.asList("mymine.wood"));
        ((Main) server.getPluginManager().getPlugin("MyMine")).onCommand(console, new Command("wood"), "wood", new String[] {"test"});
        assertTrue(console.chats.isEmpty());
        assertFalse(savedConfig().contains("CONSOLE"));
    }

    @Test
    void missingNameAndTooLargeCountChatNothingUntilAGoodOne() throws Exception {
        // big raises web to 11, bigstone sets stone to 11 and the wood entry big sets wood to 11,
        // each one over the maximum of 10 named in the expected error.
        start(true, "mine: {test: " + MINE + ", big: " + MINE.replace("web: 1", "web: 11") + ", bigstone: {stone: 11, coal: 0,"
                + " iron: 0, gold: 0, redstone: 0, lapis: 0, diamond: 0, emerald: 0, quartz: 0, glowstone: 0, web: 0}}\n"
                + "wood: {big: {wood: 11, glowstone: 0, web: 0}}", "mymine.mine", "mymine.wood");
        server.dispatch("/mine nothere");
        server.dispatch("/wood nothere");
        server.dispatch("/mine big");
        server.dispatch("/mine bigstone");
        server.dispatch("/wood big");
        // Each failed command sends exactly one message, so indices 0 and 1 are the two unknown
        // names and 2 to 4 the three over-limit counts.
        assertEquals(5, player.messages.size());
        assertTrue(player.messages.get(0).endsWith("ERROR! I can't find this variable in the config!"));
        assertTrue(player.messages.get(1).endsWith("ERROR! I can't find this variable in the config!"));
        for (String message : player.messages.subList(2, 5)) {
            assertTrue(message.endsWith("ERROR! The value bigger than the maximum! Please change! The max is: 10!"));
        }
        assertTrue(player.chats.isEmpty());
        // A valid mine after those failures still chats its full set.
        server.dispatch("/mine test");
        assertEquals(Collections.singletonList(MINE_SET), player.chats);
    }

    @Test
    void playerWithoutPermissionIsRefused() throws Exception {
        start(true, null);
        server.dispatch("/mymine");
        server.dispatch("/mine example");
        server.dispatch("/wood example");
        assertEquals(3, player.messages.size());
        for (String message : player.messages) {
            assertTrue(message.endsWith("You don't have permission to do this command!"));
        }
        assertTrue(player.chats.isEmpty());
    }

    @Test
    void withoutWorldEditThePluginEndsDisabled() throws Exception {
        start(false, null, "mymine.mine");
        assertFalse(enabled());
        server.dispatch("/mine example");
        // The refusal text shows the command is turned away before the plug-in handles it.
        assertEquals(Collections.singletonList("Cannot execute command 'mine' in plugin MyMine - plugin is disabled."), player.messages);
        assertTrue(player.chats.isEmpty());
    }
}
