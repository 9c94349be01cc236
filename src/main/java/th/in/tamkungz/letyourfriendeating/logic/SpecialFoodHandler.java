/*
 * Handles three kinds of held item before plain feeding: items whose name contains eternal or
 * infinite, the four stews and soups, and the milk bucket. tryHandleSpecialFood picks the first
 * matching kind in that order. It returns PASS when none match or a food check fails, so
 * PlayerFeeder goes on with its own checks, and FAIL when the feeder is on cooldown. Each handler
 * checks and then records the CooldownManager cooldown before touching the target. Eternal items
 * are never used up. Outside creative mode, stews and milk are shrunk by one and leave a bowl or
 * bucket.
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
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.SuspiciousStewEffects;

import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class SpecialFoodHandler {
    public static InteractionResult tryHandleSpecialFood(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        if (isEternalFood(stack)) {
            return handleEternalFood(feeder, target, stack, hand);
        }
        
        if (isStew(stack)) {
            return handleStew(feeder, target, stack, hand);
        }
        
        if (stack.is(Items.MILK_BUCKET)) {
            return handleMilkBucket(feeder, target, stack, hand);
        }
        
        return InteractionResult.PASS;
    }
    
    private static boolean isEternalFood(ItemStack stack) {
        // Matching is case-insensitive on the item's name text, so any item named with these words
        // counts, food or not. A non-food match returns PASS from handleEternalFood.
        String name = stack.getItem().getName(stack).getString().toLowerCase();
        return name.contains("eternal") || name.contains("infinite");
    }
    
    private static boolean isStew(ItemStack stack) {
        return stack.is(Items.MUSHROOM_STEW) || 
               stack.is(Items.RABBIT_STEW) || 
               stack.is(Items.BEETROOT_SOUP) || 
               stack.is(Items.SUSPICIOUS_STEW);
    }
    
    private static InteractionResult handleEternalFood(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        // On cooldown this returns FAIL, which PlayerFeeder returns without counting stats and
        // without cancelling the event.
        if (!CooldownManager.canFeed(feeder.getUUID())) {
            return InteractionResult.FAIL;
        }
        
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food == null) {
            return InteractionResult.PASS;
        }
        
        // A target with a full food bar is fed only if the food is always-edible. Otherwise PASS
        // hands over to PlayerFeeder, whose own hunger check then rejects the target as well.
        if (!target.getFoodData().needsFood() && !food.canAlwaysEat()) {
            return InteractionResult.PASS;
        }
        
        // No shrink follows anywhere in this handler, so the feeder keeps the item after each
        // feed.
        CooldownManager.recordFeed(feeder.getUUID());
        
        applyNutrition(target, stack);
        applyFoodEffects(target, stack);
        playEffects(target, true);
        
        feeder.swing(hand, true);
        return InteractionResult.SUCCESS;
    }
    
    private static InteractionResult handleStew(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        if (!CooldownManager.canFeed(feeder.getUUID())) {
            return InteractionResult.FAIL;
        }
        
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food == null) {
            return InteractionResult.PASS;
        }
        
        if (!target.getFoodData().needsFood() && !food.canAlwaysEat()) {
            return InteractionResult.PASS;
        }
        
        CooldownManager.recordFeed(feeder.getUUID());
        
        applyNutrition(target, stack);
        applyFoodEffects(target, stack);
        
        // The stew's stored effects are added on top of any food-component effects, and every one
        // is applied rather than rolled.
        if (stack.is(Items.SUSPICIOUS_STEW)) {
            applySuspiciousStewEffects(target, stack);
        }
        
        playEffects(target, true);
        feeder.swing(hand, true);
        
        // Outside creative mode the bowl replaces the stack when it held the last stew. Otherwise
        // the bowl goes into the inventory, or is dropped from the feeder when the inventory has
        // no room. In creative mode nothing is taken and no bowl is given.
        if (!feeder.isCreative()) {
            stack.shrink(1);
            ItemStack bowl = new ItemStack(Items.BOWL);
            if (stack.isEmpty()) {
                feeder.setItemInHand(hand, bowl);
            } else {
                if (!feeder.getInventory().add(bowl)) {
                    feeder.drop(bowl, false);
                }
            }
        }
        
        return InteractionResult.SUCCESS;
    }
    
    /**
     * Milk skips the food and hunger checks, so even a full target can be given it. It clears
     * every effect on the target and plays the drink sound instead of the burp. The empty bucket
     * is handled the same way as the bowl in handleStew.
     */
    private static InteractionResult handleMilkBucket(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        if (!CooldownManager.canFeed(feeder.getUUID())) {
            return InteractionResult.FAIL;
        }
        
        CooldownManager.recordFeed(feeder.getUUID());
        
        target.removeAllEffects();
        playEffects(target, false);
        
        feeder.swing(hand, true);
        
        if (!feeder.isCreative()) {
            stack.shrink(1);
            ItemStack bucket = new ItemStack(Items.BUCKET);
            if (stack.isEmpty()) {
                feeder.setItemInHand(hand, bucket);
            } else {
                if (!feeder.getInventory().add(bucket)) {
                    feeder.drop(bucket, false);
                }
            }
        }
        
        return InteractionResult.SUCCESS;
    }
    
    private static void applyNutrition(Player target, ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) {
            target.getFoodData().eat(food.nutrition(), food.saturation());
        }
    }
    
    /**
     * Works the same as PlayerFeeder's version, rolling each effect against its probability, but
     * without the heart particles.
     */
    private static void applyFoodEffects(Player target, ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food == null) return;
        
        RandomSource random = target.getRandom();
        for (FoodProperties.PossibleEffect possible : food.effects()) {
            MobEffectInstance effect = possible.effect();
            float chance = possible.probability();
            if (random.nextFloat() < chance) {
                target.addEffect(new MobEffectInstance(effect));
            }
        }
    }
    
    private static void applySuspiciousStewEffects(Player target, ItemStack stack) {
        SuspiciousStewEffects effects = stack.get(DataComponents.SUSPICIOUS_STEW_EFFECTS);
        if (effects != null) {
            for (SuspiciousStewEffects.Entry entry : effects.effects()) {
                // Each entry builds a new effect instance with its stored duration, and all of
                // them are applied.
                target.addEffect(entry.createEffectInstance());
            }
        }
    }
    
    /**
     * Sound and particles play only when the target is in a ServerLevel. isFoodSound selects the
     * burp, at a pitch from 0.9 to under 1.1, or the drink sound at pitch 1.0. An exception from
     * playSound is swallowed so the particles still spawn.
     */
    private static void playEffects(Player target, boolean isFoodSound) {
        if (target.level() instanceof ServerLevel serverLevel) {
            try {
                if (isFoodSound) {
                    float pitch = 0.9F + target.getRandom().nextFloat() * 0.2F;
                    target.playSound(SoundEvents.PLAYER_BURP, 1.0F, pitch);
                } else {
                    target.playSound(SoundEvents.GENERIC_DRINK, 1.0F, 1.0F);
                }
            } catch (Exception e) {
                // Silent fallback
            }
            
            serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, 
                target.getX(), target.getY() + 1, target.getZ(), 
                5, 0.5, 0.5, 0.5, 0.0);
        }
    }
}
