// Stand-in for Minecraft's SoundEvents: Minecraft is not rebuilt here.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String PLAYER_BURP = "entity.player.burp";
    public static final String GENERIC_DRINK = "entity.generic.drink";
}
