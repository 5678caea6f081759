// Stand-in for Minecraft's net.minecraft.util.ARGB (packs colour channels into an int).
package net.minecraft.util;

public final class ARGB {
    public static int color(int alpha, int red, int green, int blue) {
        return (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
    }

    public static int color(int alpha, int rgb) {
        return (alpha & 0xFF) << 24 | rgb & 0xFFFFFF;
    }
}
