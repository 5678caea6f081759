// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldgenRandom.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class WorldgenRandom extends RandomSource.Simple {
    public WorldgenRandom(long seed) {
        super(seed);
    }
}
