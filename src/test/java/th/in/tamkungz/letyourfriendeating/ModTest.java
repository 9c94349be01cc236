/*
 * Shared base for the tests: one server is started for the whole run through ExampleHost.start,
 * and before each test the settings are reset, the player list emptied and a fresh operator Alice
 * and a hungry Bob joined. Helpers feed with Alice, run commands, read chat, fetch stats from the
 * overworld's saved data and capture console output.
 */
package th.in.tamkungz.letyourfriendeating;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;

/**
 * Starts the mod once, as the game does, and gives each test an operator Alice and a hungry Bob.
 */
abstract class ModTest {
    /**
     * Static, so start() runs once when the class is first loaded and all test classes share the
     * mod and server.
     */
    static final MinecraftServer SERVER = ExampleHost.start();
    /**
     * Relative to the working directory; the tests read this file to check what the mod saved.
     */
    static final Path CONFIG = Path.of("config", "letyourfriendeating-settings.json");

    ServerPlayer alice;
    ServerPlayer bob;

    @BeforeEach
    void resetGame() {
        LetYourFriendEatingConfig.setFeedFriendEnabled(true);
        LetYourFriendEatingConfig.setGlobalFeedCooldown(0);
        LetYourFriendEatingConfig.setDebugEnabled(false);
        // Runs after the three setters on every test, including after ConfigTest's logged-in
        // session.
        LetYourFriendEatingConfig.restoreLocalConfig();
        // ConfigTest sets this to null, so each test sets it back.
        Minecraft.getInstance().singleplayerServer = SERVER;
        // Last test's players are removed so names such as Bob resolve to the new objects.
        SERVER.getPlayerList().getPlayers().clear();
        alice = join("Alice", 2);
        bob = join("Bob", 0);
        // Bob starts below full so plain food can be fed.
        bob.getFoodData().foodLevel = 10;
    }

    ServerPlayer join(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(SERVER.overworld(), name);
        player.permissionLevel = permissionLevel;
        SERVER.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /**
     * Each call gives Alice a new stack, so counts from an earlier feed do not carry over.
     */
    InteractionResult feed(Item item, int count) {
        alice.mainHand = new ItemStack(item, count);
        return alice.interactOn(bob, InteractionHand.MAIN_HAND);
    }

    void run(ServerPlayer player, String command) {
        SERVER.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
    }

    /**
     * Throws IndexOutOfBoundsException if the player has no chat lines.
     */
    static String lastLine(ServerPlayer player) {
        return player.chat.get(player.chat.size() - 1);
    }

    /**
     * Fetched from the overworld's saved data on each call, so it reflects every feed made so far.
     */
    static FeedStatsSavedData.PlayerStats stats(ServerPlayer player) {
        return FeedStatsSavedData.get(SERVER.overworld()).getStats(player.getUUID());
    }

    /**
     * Swaps System.out for a buffer while action runs and restores it in finally even if action
     * throws; only System.out is captured, not System.err.
     */
    static String console(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        return buffer.toString();
    }
}
