// Stand-in for Minecraft's Tag: Minecraft is not rebuilt here.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
    byte TAG_COMPOUND = 10;
}
