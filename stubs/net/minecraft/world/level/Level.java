// Stand-in for Minecraft's Level: Minecraft is not rebuilt here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Level {
    public final boolean isClientSide;
    public final List<ItemStack> droppedItems = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }
}
