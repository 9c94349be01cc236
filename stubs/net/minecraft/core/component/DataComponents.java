// Stand-in for Minecraft's DataComponents: Minecraft is not rebuilt here.
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.SuspiciousStewEffects;

public class DataComponents {
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>() {};
    public static final DataComponentType<SuspiciousStewEffects> SUSPICIOUS_STEW_EFFECTS = new DataComponentType<>() {};
}
