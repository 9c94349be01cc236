// Stand-in for Minecraft's RandomSource: Minecraft is not rebuilt here.
package net.minecraft.util;

public interface RandomSource {
    float nextFloat();
}
