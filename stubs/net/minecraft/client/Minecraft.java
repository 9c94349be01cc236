// Stand-in for Minecraft's Minecraft class: Minecraft is not rebuilt here.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen screen;
    public MinecraftServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the screen; the game's setScreen also closes the old screen and initialises the
     * new one.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    public boolean hasSingleplayerServer() {
        return singleplayerServer != null;
    }
}
