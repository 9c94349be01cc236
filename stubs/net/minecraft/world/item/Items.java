// Stand-in for Minecraft's Items: Minecraft is not rebuilt here.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Item AIR = new Item("Air", null);
    public static final Item BREAD = new Item("Bread", new FoodProperties(5, 6.0F, false, List.of()));
    public static final Item ROTTEN_FLESH = new Item("Rotten Flesh", new FoodProperties(4, 0.8F, false,
            List.of(new FoodProperties.PossibleEffect(new MobEffectInstance("hunger", 600, 0), 0.8F))));
    /**
     * Nothing here limits stews to one per stack, as Minecraft does.
     */
    public static final Item MUSHROOM_STEW = new Item("Mushroom Stew", new FoodProperties(6, 7.2F, false, List.of()));
    public static final Item RABBIT_STEW = new Item("Rabbit Stew", new FoodProperties(10, 12.0F, false, List.of()));
    public static final Item BEETROOT_SOUP = new Item("Beetroot Soup", new FoodProperties(6, 7.2F, false, List.of()));
    public static final Item SUSPICIOUS_STEW = new Item("Suspicious Stew", new FoodProperties(6, 7.2F, true, List.of()));
    public static final Item MILK_BUCKET = new Item("Milk Bucket", null);
    public static final Item BOWL = new Item("Bowl", null);
    public static final Item BUCKET = new Item("Bucket", null);
}
