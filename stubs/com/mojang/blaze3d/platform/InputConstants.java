// Stand-in for Minecraft's InputConstants: Minecraft is not rebuilt here.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_F8 = 297;

    public enum Type { KEYSYM }
}
