// Stand-in for Minecraft's DataComponentType: Minecraft is not rebuilt here.
package net.minecraft.core.component;

public interface DataComponentType<T> {
}
