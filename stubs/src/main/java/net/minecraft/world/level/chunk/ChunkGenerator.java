// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator (terrain is whatever the given block getter holds).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final int seaLevel;
    private final BlockGetter terrain;

    public ChunkGenerator(int seaLevel, BlockGetter terrain) {
        this.seaLevel = seaLevel;
        this.terrain = terrain;
    }

    public int getSeaLevel() { return seaLevel; }

    /**
     * randomState is ignored here; Minecraft's generators sample their noise with it.
     */
    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor height, RandomState randomState) {
        BlockState[] column = new BlockState[height.getHeight()];
        for (int i = 0; i < column.length; i++) column[i] = terrain.getBlockState(new BlockPos(x, height.getMinY() + i, z));
        return new NoiseColumn(height.getMinY(), column);
    }
}
