// Stand-in for Minecraft's net.minecraft.util.valueproviders.UniformInt (an int uniformly between two bounds, inclusive).
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt extends IntProvider {
    private final int minInclusive;
    private final int maxInclusive;

    private UniformInt(int minInclusive, int maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    public static UniformInt of(int minInclusive, int maxInclusive) {
        return new UniformInt(minInclusive, maxInclusive);
    }

    @Override
    public int sample(RandomSource random) {
        return random.nextIntBetweenInclusive(minInclusive, maxInclusive);
    }

    @Override
    public int minInclusive() {
        return minInclusive;
    }

    @Override
    public int maxInclusive() {
        return maxInclusive;
    }
}
