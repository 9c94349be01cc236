// Stand-in for Minecraft's ListTag: Minecraft is not rebuilt here.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
}
