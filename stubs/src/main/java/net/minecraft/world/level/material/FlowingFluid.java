// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
    public static final BooleanProperty FALLING = BlockStateProperties.FALLING;
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_FLOWING;

    @Override
    protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
        builder.add(FALLING);
    }

    public abstract Fluid getFlowing();

    public abstract Fluid getSource();

    protected abstract int getDropOff(LevelReader level);

    public FluidState getSource(boolean falling) {
        return getSource().defaultFluidState().setValue(FALLING, falling);
    }

    public FluidState getFlowing(int amount, boolean falling) {
        return getFlowing().defaultFluidState().setValue(LEVEL, amount).setValue(FALLING, falling);
    }

    @Override
    public boolean isSame(Fluid fluid) {
        return fluid == getSource() || fluid == getFlowing();
    }

    protected static int getLegacyLevel(FluidState state) {
        return state.isSource() ? 0 : 8 - Math.min(state.getAmount(), 8) + (state.getValue(FALLING) ? 8 : 0);
    }

    protected BlockState liquidBlockState(LiquidBlock block, FluidState state) {
        return block.defaultBlockState().setValue(LiquidBlock.LEVEL, getLegacyLevel(state));
    }

    // A flowing block takes the level its neighbours feed it (or drains away); then the fluid flows down, else to the sides one drop-off lower.
    @Override
    protected void tick(ServerLevel level, BlockPos pos, BlockState blockState, FluidState fluidState) {
        if (!fluidState.isSource()) {
            // Unlike Minecraft, a flowing block never becomes a new source here, however many
            // sources border it.
            FluidState fed = isSame(level.getFluidState(pos.above()).getType()) ? getFlowing(8, true) : Fluids.EMPTY.defaultFluidState();
            for (Direction direction : Direction.values()) {
                FluidState side = level.getFluidState(pos.relative(direction));
                int amount = side.getAmount() - getDropOff(level);
                if (direction.getAxis() != Direction.Axis.Y && isSame(side.getType()) && amount > fed.getAmount()) fed = getFlowing(amount, false);
            }
            // Minecraft also schedules a later tick after this change; none is scheduled here.
            if (fed != fluidState) {
                level.setBlock(pos, fed.createLegacyBlock(), Block.UPDATE_ALL);
                return;
            }
        }
        if (canSpreadTo(level, pos.below(), 8)) {
            // Returns after falling, where Minecraft also spreads sideways when three or more
            // sources border the block.
            level.setBlock(pos.below(), getFlowing(8, true).createLegacyBlock(), Block.UPDATE_ALL);
            return;
        }
        int amount = fluidState.getAmount() - getDropOff(level);
        for (Direction direction : Direction.values()) {
            BlockPos side = pos.relative(direction);
            // Fills every open side, where Minecraft keeps only the sides nearest a drop.
            if (direction.getAxis() != Direction.Axis.Y && amount > 0 && canSpreadTo(level, side, amount)) level.setBlock(side, getFlowing(amount, false).createLegacyBlock(), Block.UPDATE_ALL);
        }
    }

    private boolean canSpreadTo(LevelReader level, BlockPos pos, int amount) {
        BlockState state = level.getBlockState(pos);
        FluidState fluid = state.getFluidState();
        return fluid.isEmpty() ? state.canBeReplaced() : isSame(fluid.getType()) && !fluid.isSource() && fluid.getAmount() <= amount;
    }
}
