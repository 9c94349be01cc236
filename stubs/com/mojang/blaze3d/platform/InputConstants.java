// Stand-in for Minecraft's InputConstants: Minecraft is not rebuilt here.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
