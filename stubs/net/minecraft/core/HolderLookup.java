// Stand-in for Minecraft's HolderLookup: Minecraft is not rebuilt here.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
