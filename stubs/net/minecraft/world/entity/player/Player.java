// Stand-in for Minecraft's Player: Minecraft is not rebuilt here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Player extends Entity {
    public boolean alive = true;
    public boolean creative;
    public boolean spectator;
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public final FoodData foodData = new FoodData();
    public final Inventory inventory = new Inventory();

    public Player(Level level, String name) {
        super(level, name);
    }

    /**
     * Only posts the interact event, whereas Minecraft also runs the target's own interaction when
     * the event is not canceled.
     */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(
                new PlayerInteractEvent.EntityInteract(this, hand, target));
        return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
    }

    public boolean isAlive() {
        return alive;
    }

    public boolean isCreative() {
        return creative;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean addEffect(MobEffectInstance effect) {
        return effects.add(effect);
    }

    /**
     * Always returns true, even when there were no effects, whereas Minecraft reports whether any
     * were removed.
     */
    public boolean removeAllEffects() {
        effects.clear();
        return true;
    }

    /**
     * Records the stack in the level instead of spawning an item entity.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) {
        level.droppedItems.add(stack);
    }

    /**
     * Does nothing in this stub.
     */
    public void swing(InteractionHand hand, boolean updateSelf) {
    }
}
