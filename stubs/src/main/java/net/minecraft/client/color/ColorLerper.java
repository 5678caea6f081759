// Stand-in for Minecraft's net.minecraft.client.color.ColorLerper.
package net.minecraft.client.color;

public class ColorLerper {
    private static final int TICKS_PER_COLOR = 25;

    public static int getLerpedColor(Type type, float ticks) {
        int[] colors = type.colors;
        int step = (int) Math.floor(ticks / TICKS_PER_COLOR);
        float t = (ticks - step * TICKS_PER_COLOR) / TICKS_PER_COLOR;
        int a = colors[Math.floorMod(step, colors.length)], b = colors[Math.floorMod(step + 1, colors.length)];
        int result = 0xFF000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            int ca = a >> shift & 0xFF, cb = b >> shift & 0xFF;
            result |= Math.round(ca + (cb - ca) * t) << shift;
        }
        return result;
    }

    public enum Type {
        SHEEP(0xFF0000, 0xFF8000, 0xFFFF00, 0x00FF00, 0x00FFFF, 0x0000FF, 0x8000FF, 0xFF00FF);

        final int[] colors;

        Type(int... colors) {
            this.colors = colors;
        }
    }
}
