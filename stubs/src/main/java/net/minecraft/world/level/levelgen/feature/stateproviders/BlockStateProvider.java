// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    public static final Codec<BlockStateProvider> CODEC = Codec.of(p -> p, o -> (BlockStateProvider) o);

    public static SimpleStateProvider simple(Block block) {
        return new SimpleStateProvider(block.defaultBlockState());
    }

    public abstract BlockState getState(WorldGenLevel level, RandomSource random, BlockPos pos);
}
