// Stand-in for Minecraft's net.minecraft.util.Mth (math helpers).
package net.minecraft.util;

public final class Mth {
    public static final float PI = (float) Math.PI;

    /**
     * Exact Math.sin and Math.cos here; Minecraft's Mth uses a lookup table.
     */
    public static float sin(float a) { return (float) Math.sin(a); }
    public static float cos(float a) { return (float) Math.cos(a); }
    public static float sqrt(float a) { return (float) Math.sqrt(a); }

    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float clamp(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
    public static double clamp(double v, double min, double max) { return Math.min(Math.max(v, min), max); }

    public static float randomBetween(RandomSource random, float min, float max) {
        return random.nextFloat() * (max - min) + min;
    }

    public static int randomBetweenInclusive(RandomSource random, int min, int max) {
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * Hashes differently from Minecraft's getSeed, so the values differ.
     */
    public static long getSeed(int x, int y, int z) {
        long h = x * 73856093L ^ y * 19349663L ^ z * 83492791L;
        return (h * 0x9E3779B97F4A7C15L) >> 16;
    }
}
