// Stand-in for Minecraft's DataFixTypes: Minecraft is not rebuilt here.
package net.minecraft.util.datafix;

public enum DataFixTypes {
    LEVEL
}
