// Stand-in for Minecraft's net.minecraft.world.level.levelgen.heightproviders.UniformHeight.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

public class UniformHeight extends HeightProvider {
    private final VerticalAnchor minInclusive, maxInclusive;

    private UniformHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    public static UniformHeight of(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new UniformHeight(minInclusive, maxInclusive);
    }

    @Override
    public int sample(RandomSource random, WorldGenerationContext context) {
        int min = minInclusive.resolveY(context), max = maxInclusive.resolveY(context);
        // An empty range gives min as in Minecraft, but without Minecraft's one-time warning log.
        return min > max ? min : random.nextIntBetweenInclusive(min, max);
    }
}
