// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldGenerationContext.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class WorldGenerationContext {
    private final int minY, height;

    /**
     * generator is ignored; Minecraft clamps both bounds to it.
     */
    public WorldGenerationContext(ChunkGenerator generator, LevelHeightAccessor heightAccessor) {
        this.minY = heightAccessor.getMinY();
        this.height = heightAccessor.getHeight();
    }

    public int getMinGenY() { return minY; }
    public int getGenDepth() { return height; }
}
