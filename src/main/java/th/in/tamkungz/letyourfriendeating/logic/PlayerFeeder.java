/*
 * Carries out, on the server, one player feeding another by right-clicking them. tryFeedEvent
 * narrows the event to a player clicking another player server-side. tryFeedPlayer checks that
 * both are alive, hands special items to SpecialFoodHandler, and otherwise checks the held food,
 * the target's hunger and the cooldown before executeFeeding. A plain feed records the cooldown
 * and the saved stats, adds the food's nutrition and chance effects to the target, plays a burp
 * with particles, and takes one item from a feeder who is not in creative mode. Only a SUCCESS
 * result cancels the event.
 */
package th.in.tamkungz.letyourfriendeating.logic;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodConstants;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class PlayerFeeder {
    
    public static void tryFeedEvent(PlayerInteractEvent.EntityInteract event) {
        if (event == null) {
            return;
        }
        
        if (!(event.getEntity() instanceof Player feeder)) {
            return;
        }
        
        if (!LetYourFriendEating.isFeedFriendEnabled()) {
            return;
        }

        if (!(event.getTarget() instanceof Player target)) {
            return;
        }
        
        // The feeding logic runs only on the server; on the client the event passes through
        // unchanged.
        if (feeder.level().isClientSide()) {
            return;
        }

        InteractionResult result = tryFeedPlayer(feeder, target, event.getHand());
        
        // Only SUCCESS cancels the interaction and ends other handling. PASS, and FAIL from a
        // special item on cooldown, leave the event to continue.
        if (result == InteractionResult.SUCCESS) {
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }
    
    /**
     * Returns PASS when nothing applies so other interaction handling can run. Special items are
     * tried before the food, hunger and cooldown checks below, so items handled there skip those
     * checks.
     */
    private static InteractionResult tryFeedPlayer(Player feeder, Player target, InteractionHand hand) {
        if (!validateBasicConditions(feeder, target, hand)) {
            return InteractionResult.PASS;
        }
        
        ItemStack stack = feeder.getItemInHand(hand);
        
        // ตรวจสอบ special food handling
        InteractionResult specialResult = SpecialFoodHandler.tryHandleSpecialFood(feeder, target, stack, hand);
        // Stats are counted only for SUCCESS. A FAIL, which the special handlers give when the
        // feeder is on cooldown, is returned without counting.
        if (specialResult != InteractionResult.PASS) {
            if (specialResult == InteractionResult.SUCCESS) {
                recordStats(feeder, target);
            }
            return specialResult;
        }
        
        // ตรวจสอบ item และ player conditions
        if (!validateItemAndPlayer(stack, feeder, target)) {
            return InteractionResult.PASS;
        }
        
        // ตรวจสอบ cooldown
        if (!validateCooldown(feeder)) {
            return InteractionResult.PASS;
        }
        
        // ดำเนินการป้อนอาหาร
        return executeFeeding(feeder, target, stack, hand);
    }
    
    private static boolean validateBasicConditions(Player feeder, Player target, InteractionHand hand) {
        return feeder != null && target != null && hand != null &&
               feeder.isAlive() && target.isAlive() &&
               !feeder.isSpectator();
    }
    
    /**
     * Rejects an empty hand, feeding oneself, items without a food component, and a target whose
     * food level is already at the maximum of 20. A full player cannot be fed plain food.
     */
    private static boolean validateItemAndPlayer(ItemStack stack, Player feeder, Player target) {
        return !stack.isEmpty() &&
               feeder != target &&
               stack.get(DataComponents.FOOD) != null &&
               target.getFoodData().getFoodLevel() < FoodConstants.MAX_FOOD &&
               feeder.level() instanceof ServerLevel;
    }
    
    /**
     * Only reads the cooldown; executeFeeding records it once feeding goes ahead.
     */
    private static boolean validateCooldown(Player feeder) {
        return CooldownManager.canFeed(feeder.getUUID());
    }
    
    /**
     * The cooldown and stats are recorded first. Nutrition and effects are read from the stack
     * before consumeItem shrinks it, so the food component is read while the item is still held.
     */
    private static InteractionResult executeFeeding(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        CooldownManager.recordFeed(feeder.getUUID());

        recordStats(feeder, target);

        feedPlayer(target, stack);
        applyFoodEffects(target, stack);
        playFoodEffects(target);

        // The true flag has the server also show the swing to the feeder's own client.
        feeder.swing(hand, true);
        consumeItem(feeder, stack);
        
        return InteractionResult.SUCCESS;
    }
    
    private static void consumeItem(Player feeder, ItemStack stack) {
        // Creative-mode feeders keep the item.
        if (!feeder.isCreative()) {
            stack.shrink(1);
        }
    }
    
    private static void recordStats(Player feeder, Player target) {
        if (feeder.level() instanceof ServerLevel serverLevel) {
            FeedStatsSavedData stats = FeedStatsSavedData.get(serverLevel);
            stats.incrementFedCount(feeder.getUUID());
            stats.incrementEatenCount(target.getUUID());
        }
    }
    
    private static void feedPlayer(Player target, ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) {
            // Adds the food's nutrition and saturation through FoodData, which caps the food level
            // at its maximum.
            target.getFoodData().eat(food.nutrition(), food.saturation());
        }
    }
    
    private static void applyFoodEffects(Player target, ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food == null) return;
        
        RandomSource random = target.getRandom();
        
        // Each effect rolls on its own. With probability 0.3, nextFloat in [0, 1) falls below 0.3
        // about 3 feeds in 10. A probability of 1.0 always applies. The copy constructor keeps the
        // food's own instance unshared.
        for (FoodProperties.PossibleEffect possible : food.effects()) {
            MobEffectInstance effect = possible.effect();
            float chance = possible.probability();
            if (random.nextFloat() < chance) {
                target.addEffect(new MobEffectInstance(effect));
            }
        }
        
        spawnRandomHeartParticles(target);
    }
    
    private static void spawnRandomHeartParticles(Player target) {
        // A 5% chance per feed of five heart particles spread 0.5 blocks around a point one block
        // above the target's feet.
        if (target.getRandom().nextFloat() < 0.05F && target.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.HEART, 
                target.getX(), target.getY() + 1, target.getZ(), 
                5, 0.5, 0.5, 0.5, 0.0);
        }
    }
    
    private static void playFoodEffects(Player target) {
        if (target == null) return;
        playBurpSound(target);
        spawnHappyVillagerParticles(target);
    }
    
    private static void playBurpSound(Player target) {
        try {
            // The pitch varies from 0.9 to just under 1.1, so repeated burps do not sound
            // identical.
            float pitch = 0.9F + target.getRandom().nextFloat() * 0.2F;
            target.playSound(SoundEvents.PLAYER_BURP, 1.0F, pitch);
        } catch (Exception ignored) {
            // Silent fallback
        }
    }
    
    private static void spawnHappyVillagerParticles(Player target) {
        if (target.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, 
                target.getX(), target.getY() + 1, target.getZ(), 
                5, 0.5, 0.5, 0.5, 0.0);
        }
    }
}
