/*
 * A flower-like block that flips its SOLID property on every random tick, so it alternates between
 * its solid and translucent look; it starts solid and can also stand on nylium or netherrack.
 */
package net.telnedex.magmaticfireflies.blocks;

import net.telnedex.magmaticfireflies.init.ModBlockUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**A purple mushroom that fades between a solid and a translucent look.*/
public class PurpleMushroomBlock extends FlowerBlock {
    public static final BooleanProperty SOLID = ModBlockUtils.SOLID;

    public PurpleMushroomBlock(Properties properties) {
        // Invisibility and the 8 are the effect and duration that the parent flower block carries.
        super(MobEffects.INVISIBILITY, 8, properties);
        this.registerDefaultState(this.defaultBlockState().setValue(SOLID, true));
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // UPDATE_CLIENTS sends the change to clients without notifying neighbouring blocks, which
        // is enough because only the look changes.
        level.setBlock(pos, state.setValue(SOLID, !state.getValue(SOLID)), Block.UPDATE_CLIENTS);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(BlockTags.NYLIUM) || state.is(Blocks.NETHERRACK) || super.mayPlaceOn(state, level, pos);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // SOLID must be added here; setting it in the constructor would otherwise throw, because
        // the state definition would not contain it.
        builder.add(SOLID);
    }
}
