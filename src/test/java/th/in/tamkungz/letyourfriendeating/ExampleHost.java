/*
 * Sets the mod up without a running game and plays a short demo with it. start() marks the
 * environment as client, builds the mod on a fresh mod bus, fires the payload and key-mapping
 * registration events on that bus, then creates a server for the folder world and makes it the
 * singleplayer server. pressKey imitates a key press as two steps, and main runs one scene: Alice
 * feeds Bob bread, runs two commands, presses F8 and saves world data. ModTest reuses start() and
 * pressKey.
 */
package th.in.tamkungz.letyourfriendeating;

import java.nio.file.Path;

import com.mojang.blaze3d.platform.InputConstants;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Does the host's part that NeoForge and Minecraft do for a singleplayer game, then plays one short scene.
 */
public class ExampleHost {
    public static MinecraftServer start() {
        // Set first, because the mod's constructor runs with whatever side is set at that moment.
        FMLEnvironment.dist = Dist.CLIENT;
        IEventBus modBus = BusBuilder.builder().build();
        // The mod adds its listeners to modBus here; the two posts below reach only listeners
        // already added, so they must follow construction.
        new LetYourFriendEating(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        // The server comes after the mod because building it constructs Commands, which posts
        // RegisterCommandsEvent; the mod's /feedfriend listener must already be on the bus.
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        // ConfigTest shows that with this set, setters take effect at once instead of being held
        // for a session.
        Minecraft.getInstance().singleplayerServer = server;
        return server;
    }

    public static void pressKey(int key) {
        // Counts a click on the mapping bound to the key, then posts the input event whose
        // handlers can consume that click.
        KeyMapping.click(key);
        NeoForge.EVENT_BUS.post(new InputEvent.Key(key));
    }

    public static void main(String[] args) {
        MinecraftServer server = start();
        ServerPlayer alice = new ServerPlayer(server.overworld(), "Alice");
        // Level 2 equals Commands.LEVEL_GAMEMASTERS; FeedCommandTest shows a level-0 player cannot
        // use toggle or cooldown.
        alice.permissionLevel = 2;
        ServerPlayer bob = new ServerPlayer(server.overworld(), "Bob");
        server.getPlayerList().placeNewPlayer(alice);
        server.getPlayerList().placeNewPlayer(bob);
        // Below 20, since FeedingTest shows plain food is refused to a full friend.
        bob.getFoodData().foodLevel = 10;
        alice.mainHand = new ItemStack(Items.BREAD, 3);

        System.out.println("Alice (an operator) and Bob have joined; Bob is at food level 10");
        // interactOn returns SUCCESS when Bob is fed and PASS when the feed is refused.
        System.out.println("Alice right-clicks Bob holding 3 bread: " + alice.interactOn(bob, InteractionHand.MAIN_HAND));
        System.out.println("Bob's food level: " + bob.getFoodData().getFoodLevel() + "; Alice's bread: " + alice.mainHand.count);

        server.getCommands().performPrefixedCommand(alice.createCommandSourceStack(), "/feedfriend stats");
        // Sets the cooldown to 2000 ms, so the F8 screen opened below lists 2000.
        server.getCommands().performPrefixedCommand(alice.createCommandSourceStack(), "/feedfriend cooldown 2000");

        System.out.println("Alice presses F8");
        pressKey(InputConstants.KEY_F8);
        if (Minecraft.getInstance().screen instanceof ClothConfigScreen screen) {
            System.out.println("Open screen: " + screen.title.getString());
            screen.entries.forEach(entry -> System.out.println("  " + entry.name.getString() + ": " + entry.value));
        }

        // Writes saved data, feed stats among it, under world/data, where FeedingTest reads it
        // back through a new server.
        server.overworld().getDataStorage().save();
        System.out.println("World data saved to world/");
    }
}
