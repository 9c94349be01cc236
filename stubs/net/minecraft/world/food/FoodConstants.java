// Stand-in for Minecraft's FoodConstants: Minecraft is not rebuilt here.
package net.minecraft.world.food;

public class FoodConstants {
    public static final int MAX_FOOD = 20;
}
