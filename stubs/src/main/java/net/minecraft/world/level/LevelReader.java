// Stand-in for Minecraft's net.minecraft.world.level.LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter, LevelHeightAccessor {
    boolean isClientSide();

    RegistryAccess registryAccess();

    Holder<Biome> getBiome(BlockPos pos);

    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
}
