/*
 * Drives /feedfriend through the server's dispatcher as Alice (permission level 2) or Bob (level
 * 0), then checks the chat lines each receives, the settings and the config file. Messages to a
 * player are read from that player's chat list; output for the server source is read by capturing
 * System.out.
 */
package th.in.tamkungz.letyourfriendeating;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.Items;

class FeedCommandTest extends ModTest {

    @Test
    void onlyAnOperatorTogglesAndEveryoneIsTold() throws IOException {
        // Without permission the command fails with the generic unknown-command message and the
        // setting is untouched.
        run(bob, "/feedfriend toggle");
        assertEquals("Unknown or incomplete command", lastLine(bob));
        assertTrue(LetYourFriendEating.isFeedFriendEnabled());

        run(alice, "/feedfriend toggle");
        assertFalse(LetYourFriendEating.isFeedFriendEnabled());
        assertTrue(Files.readString(CONFIG).contains("\"feedFriendEnabled\": false"));
        // Bob did not run the command yet gets the notice, so it goes to players other than the
        // one who ran it.
        assertEquals("[FeedFriend] Feature disabled by Alice", lastLine(bob));
    }

    @Test
    void cooldownIsSetSavedAndToldButNotBelowZero() throws IOException {
        run(alice, "/feedfriend cooldown 500");
        assertEquals(500, LetYourFriendEating.getFeedCooldownGlobal());
        assertTrue(Files.readString(CONFIG).contains("\"globalFeedCooldown\": 500"));
        assertEquals("[FeedFriend] Cooldown set to 500 ms by Alice", lastLine(bob));
        assertEquals("[FeedFriend] Set cooldown to 500 ms.", lastLine(alice));

        // -1 is below the argument's minimum, so parsing fails before the command runs; the
        // failure names the value and the cooldown stays 500.
        run(alice, "/feedfriend cooldown -1");
        assertEquals(500, LetYourFriendEating.getFeedCooldownGlobal());
        assertTrue(lastLine(alice).contains("-1"), lastLine(alice));
    }

    @Test
    void statsShowOnesOwnOrANamedOnlinePlayers() {
        feed(Items.BREAD, 1);

        run(alice, "/feedfriend stats");
        // Fed Others is the second-to-last line of the reply and Fed By Others the last; the §
        // pairs are Minecraft colour codes.
        assertEquals("§aFed Others: §f" + stats(alice).fedCount + " times", alice.chat.get(alice.chat.size() - 2));

        run(alice, "/feedfriend stats Bob");
        assertTrue(alice.chat.contains("§6--- Feed Stats: Bob ---"));
        assertEquals("§bFed By Others: §f" + stats(bob).eatenCount + " times", lastLine(alice));

        // The name matches no player on the list, so the player argument fails and Alice gets that
        // failure.
        run(alice, "/feedfriend stats Nobody");
        assertEquals("No player was found", lastLine(alice));

        // The server's source has no player entity, so stats with no name fails, and the failure
        // is printed to System.out.
        String console = console(() -> SERVER.getCommands()
                .performPrefixedCommand(SERVER.createCommandSourceStack(), "/feedfriend stats"));
        assertTrue(console.contains("A player is required"), console);
    }
}
