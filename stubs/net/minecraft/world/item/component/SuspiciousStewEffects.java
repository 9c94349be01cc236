// Stand-in for Minecraft's SuspiciousStewEffects: Minecraft is not rebuilt here.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public record SuspiciousStewEffects(List<Entry> effects) {
    public record Entry(String effect, int duration) {
        public MobEffectInstance createEffectInstance() {
            return new MobEffectInstance(effect, duration, 0);
        }
    }
}
