// Stand-in for Minecraft's net.minecraft.util.valueproviders.UniformFloat (a float uniformly between two bounds).
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public record UniformFloat(float minInclusive, float maxExclusive) implements FloatProvider {
    /**
     * No check here; Minecraft throws unless max exceeds min.
     */
    public static UniformFloat of(float minInclusive, float maxExclusive) {
        return new UniformFloat(minInclusive, maxExclusive);
    }

    @Override
    public float sample(RandomSource random) {
        return minInclusive + random.nextFloat() * (maxExclusive - minInclusive);
    }
}
