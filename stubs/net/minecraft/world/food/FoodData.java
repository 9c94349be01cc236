// Stand-in for Minecraft's FoodData: Minecraft is not rebuilt here.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = FoodConstants.MAX_FOOD;
    public float saturation = 5.0F;

    public int getFoodLevel() {
        return foodLevel;
    }

    public boolean needsFood() {
        return foodLevel < FoodConstants.MAX_FOOD;
    }

    public void eat(int nutrition, float saturationValue) {
        foodLevel = Math.min(foodLevel + nutrition, FoodConstants.MAX_FOOD);
        saturation = Math.min(saturation + saturationValue, foodLevel);
    }
}
