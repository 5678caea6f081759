// Stand-in for Minecraft's net.minecraft.util.LightCoordsUtil (packed block/sky light: block in bits 4-7, sky in bits 20-23).
package net.minecraft.util;

public final class LightCoordsUtil {
    public static int pack(int block, int sky) {
        return block << 4 | sky << 20;
    }

    public static int sky(int packed) {
        return packed >> 20 & 0xF;
    }

    public static int withBlock(int packed, int block) {
        return pack(block, sky(packed));
    }
}
