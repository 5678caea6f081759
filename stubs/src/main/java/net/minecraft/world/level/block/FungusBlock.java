// Stand-in for Minecraft's net.minecraft.world.level.block.FungusBlock (a fungus: grows on nylium, bone meal grows its feature on its required block).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class FungusBlock extends BushBlock implements BonemealableBlock {
    private final ResourceKey<ConfiguredFeature<?, ?>> feature;
    private final Block requiredBlock;

    public FungusBlock(ResourceKey<ConfiguredFeature<?, ?>> feature, Block requiredBlock, Properties properties) {
        super(properties);
        this.feature = feature;
        this.requiredBlock = requiredBlock;
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Mycelium and soul soil are not accepted here, while Minecraft's fungus grows on both.
        return state.is(BlockTags.NYLIUM) || super.mayPlaceOn(state, level, pos);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        return level.getBlockState(pos.below()).is(requiredBlock);
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return random.nextFloat() < 0.4F;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        level.registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE).get(feature)
                .ifPresent(holder -> holder.value().place(level, level.getChunkSource().getGenerator(), random, pos));
    }
}
