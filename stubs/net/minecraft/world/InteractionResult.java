// Stand-in for Minecraft's InteractionResult: Minecraft is not rebuilt here.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    FAIL,
    PASS
}
