// Stand-in for Minecraft's net.minecraft.util.ExtraCodecs (checked codecs).
package net.minecraft.util;

import com.mojang.serialization.Codec;

public final class ExtraCodecs {
    /**
     * Throws here, where Minecraft's codec yields an error result instead.
     */
    public static final Codec<Integer> POSITIVE_INT = Codec.INT.xmap(ExtraCodecs::positive, ExtraCodecs::positive);

    private static int positive(int v) {
        if (v <= 0) throw new IllegalArgumentException("Value must be positive: " + v);
        return v;
    }
}
