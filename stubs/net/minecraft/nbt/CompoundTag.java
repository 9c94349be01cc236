// Stand-in for Minecraft's CompoundTag: Minecraft is not rebuilt here.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag implements Tag {
    private final HashMap<String, Object> values = new HashMap<>();

    public void put(String key, Tag value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    /**
     * The element type is ignored, whereas Minecraft checks it and gives an empty list on a
     * mismatch.
     */
    public ListTag getList(String key, int type) {
        return (ListTag) values.getOrDefault(key, new ListTag());
    }

    public long getLong(String key) {
        return (Long) values.getOrDefault(key, 0L);
    }

    public int getInt(String key) {
        return (Integer) values.getOrDefault(key, 0);
    }
}
