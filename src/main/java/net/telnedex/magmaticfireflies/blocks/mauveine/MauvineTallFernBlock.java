/*
 * MAUVEINE_STATE marks which end of a column a block is: placing it against the underside of a
 * block (clicked face DOWN) gives BOTTOM, and any other face gives TOP. The MauveinePlant methods
 * implemented here return a random height from 1 to maxHeight and set a given MauveineState on a
 * state, while canSurvive checks support along each growth direction.
 */
package net.telnedex.magmaticfireflies.blocks.mauveine;

import java.util.List;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**A mauveine plant several blocks tall, growing up from floors (TOP end) or down from ceilings (BOTTOM end); used for the tall fern and the vines.*/
public class MauvineTallFernBlock extends BushBlock implements MauveinePlant {
    /**
     * Limited to TOP, MIDDLE and BOTTOM through the shared MauveinePlant factory.
     */
    public static final EnumProperty<MauveineState> MAUVEINE_STATE = MauveinePlant.createMauveineStateProperty(MauveineState.TOP, MauveineState.MIDDLE, MauveineState.BOTTOM);

    /**
     * Inclusive upper bound for generated heights; it must be at least 1, or
     * nextIntBetweenInclusive gets an empty range.
     */
    private final int maxHeight;

    public MauvineTallFernBlock(int maxHeight, Properties properties) {
        super(properties);
        this.maxHeight = maxHeight;
        this.registerDefaultState(this.defaultBlockState().setValue(MAUVEINE_STATE, MauveineState.TOP));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Example: placing against a ceiling clicks its DOWN face and gives BOTTOM; placing on a
        // floor clicks UP and gives TOP.
        return this.defaultBlockState().setValue(MAUVEINE_STATE, getStateByDirection(context.getClickedFace()));
    }

    /**Survives while held by nylium (or another part of itself; a vine tip and its body hold each other) above or below.*/
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // growthDirections comes from MauveinePlant; for each direction, the block on the opposite
        // side is checked as support.
        for (Direction direction : growthDirections) {
            BlockState support = level.getBlockState(pos.relative(direction.getOpposite()));
            // A block of the same kind counts as support, so a column holds itself up one block at
            // a time.
            if (support.is(this) || mayPlaceOn(support, level, pos)) return true;
            // Passes only when both this block and its support are among the two vine blocks, for
            // example a vine tip hanging from a vines plant block.
            if (List.of(ModBlocks.MAUVEINE_VINES.get(), ModBlocks.MAUVEINE_VINES_PLANT.get()).containsAll(List.of(this, support.getBlock()))) return true;
        }
        return false;
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Nylium is accepted in addition to what the parent bush allows; canSurvive applies this
        // test to the supporting neighbour.
        return state.is(BlockTags.NYLIUM) || super.mayPlaceOn(state, level, pos);
    }

    @Override
    public int getGeneratedHeight(RandomSource random, MauveineState state) {
        // Ignores the given state; for example, maxHeight 3 yields 1, 2 or 3 with equal odds.
        return random.nextIntBetweenInclusive(1, maxHeight);
    }

    @Override
    public BlockState updateMauveineState(BlockState state, MauveineState mauveineState) {
        return state.setValue(MAUVEINE_STATE, mauveineState);
    }

    @Override
    public MauveineState getStateByDirection(Direction direction) {
        return direction == Direction.DOWN ? MauveineState.BOTTOM : MauveineState.TOP;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super runs first so any properties the parent defines stay in the definition.
        super.createBlockStateDefinition(builder);
        builder.add(MAUVEINE_STATE);
    }
}
