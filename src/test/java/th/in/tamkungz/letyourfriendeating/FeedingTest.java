/*
 * Checks what happens when Alice uses interactOn on Bob with an item in her main hand: food level,
 * item use, feed statistics, effects, the container left behind, and the cases that are refused.
 * ModTest's feed helper puts a fresh stack in Alice's hand each time; a refused feed returns PASS
 * and changes nothing, a successful one returns SUCCESS.
 */
package th.in.tamkungz.letyourfriendeating;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.*;
import static th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.level.Level;

import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;

class FeedingTest extends ModTest {

    @Test
    void feedingBreadFillsTheFriendUsesOneAndCounts() {
        // Counts are read before feeding, since saved stats carry over between tests on the shared
        // server.
        int fed = stats(alice).fedCount;
        int eaten = stats(bob).eatenCount;

        // Bread raises Bob from 10 to 15 and uses one of the 3.
        assertEquals(SUCCESS, feed(Items.BREAD, 3));
        assertEquals(15, bob.getFoodData().getFoodLevel());
        assertEquals(2, alice.mainHand.count);
        assertEquals(fed + 1, stats(alice).fedCount);
        assertEquals(eaten + 1, stats(bob).eatenCount);
    }

    @Test
    void effectFollowsTheRollAndACreativeFeederKeepsTheItem() {
        // In creative mode the stack is not used up, as the count check after this feed shows.
        alice.creative = true;
        // random supplies the roll; 0.79 must apply the effect and 0.8 must not, so an effect
        // applies only when the roll is below its chance.
        bob.random = () -> 0.79F;
        feed(Items.ROTTEN_FLESH, 1);
        // The expected list is the one effect the item's food properties list.
        assertEquals(List.of(Items.ROTTEN_FLESH.food.effects().get(0).effect()), bob.effects);
        assertEquals(1, alice.mainHand.count);

        bob.effects.clear();
        bob.random = () -> 0.8F;
        feed(Items.ROTTEN_FLESH, 1);
        assertEquals(List.of(), bob.effects);
    }

    @Test
    void nothingHappensWhenTheFeedIsNotAllowed() {
        setFeedFriendEnabled(false);
        assertRefused(alice, bob, Items.BREAD);
        // Turned back on so that only the condition set before each later call causes its refusal.
        setFeedFriendEnabled(true);

        // A target that is not a player is refused.
        assertRefused(alice, new Entity(SERVER.overworld(), "Cow"), Items.BREAD);
        // A plain Player in a separate Level, not a ServerPlayer on the server, is refused as
        // feeder.
        assertRefused(new Player(new Level(true), "Alice"), bob, Items.BREAD);
        // Neither a bowl nor air is food.
        assertRefused(alice, bob, Items.BOWL);
        assertRefused(alice, bob, Items.AIR);
        alice.spectator = true;
        assertRefused(alice, bob, Items.BREAD);
        alice.spectator = false;
        // A full friend is refused plain food.
        bob.getFoodData().foodLevel = 20;
        assertRefused(alice, bob, Items.BREAD);
    }

    /**
     * Gives the feeder two of the item, then expects PASS, both items kept and Bob's food level
     * unchanged; Bob's level is read even when he is not the target, so nothing may reach him
     * either way.
     */
    private void assertRefused(Player feeder, Entity target, Item item) {
        feeder.mainHand = new ItemStack(item, 2);
        int foodLevel = bob.getFoodData().getFoodLevel();
        assertEquals(PASS, feeder.interactOn(target, MAIN_HAND));
        assertEquals(2, feeder.mainHand.count);
        assertEquals(foodLevel, bob.getFoodData().getFoodLevel());
    }

    @Test
    void cooldownRefusesTheSecondFeedUntilItIsZero() {
        // The first feed happens while the cooldown is 0; setting 60000 afterwards still refuses
        // the next one, so the cooldown counts from this feed.
        assertEquals(SUCCESS, feed(Items.BREAD, 3));
        run(alice, "/feedfriend cooldown 60000");
        // With debug on, the refusal is printed with Alice's UUID.
        setDebugEnabled(true);

        String log = console(() -> assertEquals(PASS, alice.interactOn(bob, MAIN_HAND)));
        // 2 remain from the first feed's 3, so the refused feed used nothing.
        assertEquals(2, alice.mainHand.count);
        assertTrue(log.contains(alice.getUUID() + " is on feed cooldown for "), log);

        alice.getFoodData().foodLevel = 10;
        bob.mainHand = new ItemStack(Items.BREAD);
        // Bob feeding Alice succeeds while Alice is cooling down, so the cooldown is kept per
        // feeder.
        assertEquals(SUCCESS, bob.interactOn(alice, MAIN_HAND));

        // Cooldown 0 lets Alice feed again at once.
        run(alice, "/feedfriend cooldown 0");
        assertEquals(SUCCESS, alice.interactOn(bob, MAIN_HAND));
    }

    @Test
    void statsAreKeptInTheWorldSave() {
        feed(Items.BREAD, 1);
        SERVER.overworld().getDataStorage().save();

        // A new server on the same world folder has none of the first one's objects, so matching
        // counts must come from what was saved.
        FeedStatsSavedData saved = FeedStatsSavedData.get(new MinecraftServer(Path.of("world")).overworld());
        assertEquals(stats(alice).fedCount, saved.getStats(alice.getUUID()).fedCount);
        assertEquals(stats(bob).eatenCount, saved.getStats(bob.getUUID()).eatenCount);
    }


    @Test
    void stewLeavesABowlInTheHandTheInventoryOrOnTheGround() {
        // Mushroom stew raises 10 to 16, and with a stack of one the hand becomes the bowl.
        assertEquals(SUCCESS, feed(Items.MUSHROOM_STEW, 1));
        assertEquals(16, bob.getFoodData().getFoodLevel());
        assertTrue(alice.mainHand.is(Items.BOWL));

        bob.getFoodData().foodLevel = 10;
        // With two stews, one stays in hand, so the bowl goes to the inventory's first slot.
        assertEquals(SUCCESS, feed(Items.RABBIT_STEW, 2));
        assertEquals(1, alice.mainHand.count);
        assertTrue(alice.getInventory().items.get(0).is(Items.BOWL));

        bob.getFoodData().foodLevel = 10;
        // Bread is added until add returns false, leaving no room for the bowl.
        while (alice.getInventory().add(new ItemStack(Items.BREAD))) {
        }
        assertEquals(SUCCESS, feed(Items.BEETROOT_SOUP, 2));
        // The bowl is dropped in the overworld as its most recent dropped item.
        assertTrue(SERVER.overworld().droppedItems.get(SERVER.overworld().droppedItems.size() - 1).is(Items.BOWL));
    }

    @Test
    void atFullHungerOnlyAStewThatCanAlwaysBeEatenIsFed() {
        bob.getFoodData().foodLevel = 20;
        // Mushroom stew is refused at 20 and stays in hand.
        assertEquals(PASS, feed(Items.MUSHROOM_STEW, 1));
        assertEquals(1, alice.mainHand.count);

        // Suspicious stew is fed even at full hunger, and its night_vision entry becomes an effect
        // lasting 100 with amplifier 0.
        alice.mainHand = new ItemStack(Items.SUSPICIOUS_STEW);
        alice.mainHand.set(DataComponents.SUSPICIOUS_STEW_EFFECTS,
                new SuspiciousStewEffects(List.of(new SuspiciousStewEffects.Entry("night_vision", 100))));
        assertEquals(SUCCESS, alice.interactOn(bob, MAIN_HAND));
        assertEquals(List.of(new MobEffectInstance("night_vision", 100, 0)), bob.effects);
    }

    @Test
    void milkClearsEffectsAndEternalFoodIsNotUsedUp() {
        int fed = stats(alice).fedCount;
        bob.getFoodData().foodLevel = 20;
        bob.addEffect(new MobEffectInstance("poison", 100, 0));
        // Milk is fed at full hunger, clears the poison and leaves a bucket in hand.
        assertEquals(SUCCESS, feed(Items.MILK_BUCKET, 1));
        assertEquals(List.of(), bob.effects);
        assertTrue(alice.mainHand.is(Items.BUCKET));

        bob.getFoodData().foodLevel = 10;
        // A separate item with bread's food values gives Bob 5, stays in hand, and still counts,
        // making two feeds for Alice.
        assertEquals(SUCCESS, feed(new Item("Eternal Bread", Items.BREAD.food), 1));
        assertEquals(15, bob.getFoodData().getFoodLevel());
        assertEquals(1, alice.mainHand.count);
        assertEquals(fed + 2, stats(alice).fedCount);
    }
}
