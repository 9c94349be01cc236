// Stand-in for Minecraft's FoodData: Minecraft is not rebuilt here.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;
    public float saturation = 5.0F;

    public int getFoodLevel() {
        return foodLevel;
    }

    public boolean needsFood() {
        return foodLevel < 20;
    }

    public void eat(int nutrition, float saturationValue) {
        foodLevel = Math.min(foodLevel + nutrition, 20);
        saturation = Math.min(saturation + saturationValue, foodLevel);
    }
}
