/*
 * Amethyst-style cluster block that can sit in plain water or in boiling water. It adds
 * BOILING_WATER_LOGGED to the inherited state definition and reports its fluid through
 * getMultiFluidState. On placement it sets each flag from the fluid already at the clicked
 * position.
 */
package net.telnedex.magmaticfireflies.blocks;

import java.util.Objects;

import net.telnedex.magmaticfireflies.init.ModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.Nullable;

public class BoilingWaterLoggedClusterBlock extends AmethystClusterBlock implements BoilingWaterLoggedBlock {

    public BoilingWaterLoggedClusterBlock(float height, float aabbOffset, Properties properties) {
        super(height, aabbOffset, properties);

        // The default state holds no fluid and faces up.
        this.registerDefaultState(
            this.getStateDefinition().any().setValue(WATERLOGGED, Boolean.FALSE).
                setValue(BOILING_WATER_LOGGED, Boolean.FALSE).
                setValue(FACING, Direction.UP));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Only the boiling flag is added, because the superclass definition already contains
        // WATERLOGGED and FACING.
        builder.add(BOILING_WATER_LOGGED);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess tickAccess,
        BlockPos currentPos,
        Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        // Passing false leaves plain water ticks to the superclass updateShape, so only boiling
        // water is rescheduled here.
        onShapeUpdate(state, level, tickAccess, currentPos, false);
        return super.updateShape(state, level, tickAccess, currentPos, direction, neighborPos, neighborState, random);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected FluidState getFluidState(BlockState state) {
        return getMultiFluidState(state, Fluids.EMPTY.defaultFluidState());
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        LevelAccessor level = pContext.getLevel();
        BlockPos pos = pContext.getClickedPos();
        BlockState newState = super.getStateForPlacement(pContext);
        // If the superclass returns null, the default state is used instead. Both fluid flags are
        // then overwritten from the fluid at the position, and only source fluids set a flag:
        // placing into a boiling water source sets BOILING_WATER_LOGGED alone, while flowing water
        // sets neither.
        return Objects.requireNonNullElseGet(newState, this::defaultBlockState)
            .setValue(BOILING_WATER_LOGGED, level.getFluidState(pos).getType() == ModFluids.BOILING_WATER_SOURCE.get())
            .setValue(WATERLOGGED, level.getFluidState(pos).getType() == Fluids.WATER);
    }
}
