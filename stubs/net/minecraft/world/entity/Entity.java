// Stand-in for Minecraft's Entity: Minecraft is not rebuilt here.
package net.minecraft.world.entity;

import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
    public final Level level;
    public final String name;
    public RandomSource random = new Random()::nextFloat;

    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    /**
     * Derives the UUID from the name in offline-player form, whereas Minecraft gives each entity
     * its own stored UUID.
     */
    public UUID getUUID() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Component getName() {
        return Component.literal(name);
    }

    public Level level() {
        return level;
    }

    /**
     * Position is fixed at 0, 64, 0 in this stub.
     */
    public double getX() {
        return 0;
    }

    public double getY() {
        return 64;
    }

    public double getZ() {
        return 0;
    }

    public RandomSource getRandom() {
        return random;
    }

    public void playSound(String sound, float volume, float pitch) {
        System.out.println("[sound] " + sound + " at " + name);
    }
}
