/*
 * Extends vanilla waterlogging so a block can also hold the mod's boiling water, tracked by a
 * separate BOILING_WATER_LOGGED property next to WATERLOGGED. Bucket placement and pickup route
 * boiling water through that property and fall back to the vanilla behaviour for other fluids.
 * Implementing blocks must have both properties in their state definition, report their fluid
 * through getMultiFluidState and call onShapeUpdate from updateShape so the contained fluid keeps
 * ticking.
 */
package net.telnedex.magmaticfireflies.blocks;

import net.telnedex.magmaticfireflies.init.ModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.Nullable;

public interface BoilingWaterLoggedBlock extends SimpleWaterloggedBlock {
    BooleanProperty BOILING_WATER_LOGGED = BooleanProperty.create("boiling_water_logged");

    @Override
    default boolean canPlaceLiquid(@Nullable LivingEntity entity, BlockGetter level, BlockPos pos, BlockState state, Fluid fluid) {
        // A boiling water source is accepted without further checks; other fluids follow the
        // vanilla rule.
        return fluid == ModFluids.BOILING_WATER_SOURCE.get() || SimpleWaterloggedBlock.super.canPlaceLiquid(entity, level, pos,
            state, fluid);
    }

    @Override
    default boolean placeLiquid(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState) {
        // Only a boiling water source going into a block that does not already hold it is handled
        // here; anything else, including plain water, goes to the vanilla logic.
        if (!state.getValue(BOILING_WATER_LOGGED) && fluidState.getType() == ModFluids.BOILING_WATER_SOURCE.get()) {
            // The state change and fluid tick happen only on the server, but true is returned on
            // both sides so the client also treats the placement as done.
            if (!level.isClientSide()) {
                level.setBlock(pos, state.setValue(BOILING_WATER_LOGGED, true), Block.UPDATE_ALL);
                level.scheduleTick(pos, fluidState.getType(), fluidState.getType().getTickDelay(level));
            }

            return true;
        } else {
            return SimpleWaterloggedBlock.super.placeLiquid(level, pos, state, fluidState);
        }
    }

    @Override
    default ItemStack pickupBlock(@Nullable LivingEntity livingEntity, LevelAccessor levelAccessor, BlockPos pos, BlockState state) {
        if (state.getValue(BOILING_WATER_LOGGED)) {
            // Clearing the flag empties the block; if the block then cannot stay where it is, it
            // is broken with drops.
            levelAccessor.setBlock(pos, state.setValue(BOILING_WATER_LOGGED, false), Block.UPDATE_ALL);
            if (!state.canSurvive(levelAccessor, pos)) {
                levelAccessor.destroyBlock(pos, true);
            }

            return new ItemStack(ModFluids.BOILING_WATER_BUCKET.get());
        } else {
            return SimpleWaterloggedBlock.super.pickupBlock(livingEntity, levelAccessor, pos, state);
        }
    }

    /**
     * Adds both properties, for implementors whose superclass does not already supply WATERLOGGED.
     */
    default void addWaterlogged(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BOILING_WATER_LOGGED, BlockStateProperties.WATERLOGGED);
    }

    default FluidState getMultiFluidState(BlockState pState, FluidState defaultState) {
        // Boiling water wins when both flags are set; with neither set, the caller's default fluid
        // is returned.
        if (pState.getValue(BOILING_WATER_LOGGED)) {
            return ModFluids.BOILING_WATER_SOURCE.get().getSource(false);
        }

        return pState.getValue(BlockStateProperties.WATERLOGGED) ? Fluids.WATER.getSource(false) : defaultState;
    }

    default void onShapeUpdate(BlockState state, LevelReader level, ScheduledTickAccess tickAccess, BlockPos currentPos,
        boolean tickWater) {
        // Plain water is rescheduled only when the caller asks for it through tickWater, while
        // boiling water is rescheduled on every call.
        if (tickWater && state.getValue(BlockStateProperties.WATERLOGGED)) {
            tickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }

        if (state.getValue(BOILING_WATER_LOGGED)) {
            tickAccess.scheduleTick(currentPos, ModFluids.BOILING_WATER_SOURCE.get(),
                ModFluids.BOILING_WATER_SOURCE.get().getTickDelay(level));
        }
    }

    default boolean isSubmerged(BlockState state) {
        return state.getValue(BlockStateProperties.WATERLOGGED) || state.getValue(BOILING_WATER_LOGGED);
    }
}
