// Stand-in for Minecraft's Item: Minecraft is not rebuilt here.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;

public class Item {
    public final String name;
    public final FoodProperties food;

    public Item(String name, FoodProperties food) {
        this.name = name;
        this.food = food;
    }

    public Component getName(ItemStack stack) {
        return Component.literal(name);
    }
}
