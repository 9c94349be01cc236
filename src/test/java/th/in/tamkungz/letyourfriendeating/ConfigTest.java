/*
 * Checks the mod's settings store from three sides: the JSON file under config being rewritten
 * when absent, read back, and ignored when malformed while the loaded values stay; settings held
 * while joined with no singleplayer server; and the F8 screen that edits them. Each test starts
 * from ModTest's reset, so values begin as feeding on, cooldown 0 and debug off.
 */
package th.in.tamkungz.letyourfriendeating;

import static org.junit.jupiter.api.Assertions.*;
import static th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig.*;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.InputConstants;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

class ConfigTest extends ModTest {

    @Test
    void loadWritesAMissingFileReadsItAndKeepsValuesWhenItIsMalformed() throws IOException {
        // Files.delete throws NoSuchFileException when the file is absent, so the file must
        // already exist when this test starts.
        Files.delete(CONFIG);
        load();
        // The rewritten file must hold cooldown 0, the value ModTest's reset set, and the match
        // depends on the single space after the colon.
        assertTrue(Files.readString(CONFIG).contains("\"globalFeedCooldown\": 0"));

        // All three keys get non-default values, so each assertion below can pass only if load
        // applied that key.
        Files.writeString(CONFIG, "{\"feedFriendEnabled\": false, \"globalFeedCooldown\": 1234, \"debugEnabled\": true}");
        load();
        assertFalse(isFeedFriendEnabled());
        assertEquals(1234, getGlobalFeedCooldown());
        assertTrue(isDebugEnabled());

        // Truncated JSON: load must report the failure and keep 1234 from the previous load.
        Files.writeString(CONFIG, "{\"globalFeedCooldown\": }");
        // console captures System.out, so the failure is expected as printed output, not as a
        // thrown exception.
        String log = console(LetYourFriendEatingConfig::load);
        assertTrue(log.contains("Failed to load config"), log);
        assertEquals(1234, getGlobalFeedCooldown());
    }

    @Test
    void aRemoteServersSettingsHoldUntilLogoutButNotInSingleplayer() throws IOException {
        setGlobalFeedCooldown(700);
        // With no integrated server, the join below is the remote-server case the test is named
        // for.
        Minecraft.getInstance().singleplayerServer = null;
        join("Carol", 0);
        // Both changes are made during the session; reads below must still give true and 700.
        setFeedFriendEnabled(false);
        setGlobalFeedCooldown(50);
        assertTrue(isFeedFriendEnabled());
        assertEquals(700, getGlobalFeedCooldown());
        // The session-time change still reaches the file, which is what logout brings back.
        assertTrue(Files.readString(CONFIG).contains("\"globalFeedCooldown\": 50"));

        // After LoggingOut, reads must return the values changed during the session: false and 50.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertFalse(isFeedFriendEnabled());
        assertEquals(50, getGlobalFeedCooldown());

        // With the integrated server set again, a setter takes effect at once.
        Minecraft.getInstance().singleplayerServer = SERVER;
        join("Dave", 0);
        setGlobalFeedCooldown(60);
        assertEquals(60, getGlobalFeedCooldown());
    }

    @Test
    void f8OpensTheSettingsScreenWhichSavesWithinItsLimits() throws IOException {
        // Clearing the screen first means only F8 can have opened the one checked below.
        Minecraft.getInstance().setScreen(null);
        ExampleHost.pressKey(InputConstants.KEY_F8);
        ClothConfigScreen screen = assertInstanceOf(ClothConfigScreen.class, Minecraft.getInstance().screen);
        // Entries run feed enabled, cooldown, debug, and hold the values ModTest's reset set.
        assertEquals(List.of(true, 0, false), screen.entries.stream().map(entry -> entry.value).toList());

        // 60001 fails the cooldown entry's range check, so save returns early: the screen stays
        // open and nothing is applied.
        screen.entries.get(1).value = 60001;
        screen.save();
        assertSame(screen, Minecraft.getInstance().screen);
        assertEquals(0, getGlobalFeedCooldown());

        screen.entries.get(0).value = false;
        screen.entries.get(1).value = 3000;
        screen.entries.get(2).value = true;
        // With all three in range, save applies each entry, runs the saving callback and shows the
        // parent screen, which is null because F8 opened this one over no screen.
        screen.save();
        assertNull(Minecraft.getInstance().screen);
        assertFalse(isFeedFriendEnabled());
        assertEquals(3000, getGlobalFeedCooldown());
        assertTrue(isDebugEnabled());
        assertTrue(Files.readString(CONFIG).contains("\"globalFeedCooldown\": 3000"));
    }
}
