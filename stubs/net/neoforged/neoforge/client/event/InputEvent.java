// Stand-in for NeoForge's InputEvent: NeoForge is not rebuilt here.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
        public final int key;

        public Key(int key) {
            this.key = key;
        }
    }
}
