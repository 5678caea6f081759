// Stand-in for Minecraft's net.minecraft.world.level.levelgen.heightproviders.HeightProvider.
package net.minecraft.world.level.levelgen.heightproviders;

import com.mojang.serialization.Codec;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

public abstract class HeightProvider {
    public static final Codec<HeightProvider> CODEC = Codec.of(p -> p, o -> (HeightProvider) o);

    public abstract int sample(RandomSource random, WorldGenerationContext context);
}
