// Stand-in for Minecraft's Inventory: Minecraft is not rebuilt here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public boolean add(ItemStack stack) {
        // Never merges into existing stacks, unlike Minecraft.
        return items.size() < 36 && items.add(stack);
    }
}
