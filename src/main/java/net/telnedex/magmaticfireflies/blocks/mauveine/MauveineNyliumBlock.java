/*
 * A nylium block whose two boolean flags record whether the light-blocking across its top face and
 * its bottom face stays below the maximum. Both flags are computed from the world on placement and
 * recomputed when a neighbour changes. On a random tick the block reverts to netherrack if both
 * faces are fully blocked. The static helpers give fixed top-only, bottom-only and both-face
 * states of the registered block.
 */
package net.telnedex.magmaticfireflies.blocks.mauveine;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.lighting.LightEngine;
import net.minecraft.world.level.redstone.Orientation;

import org.jspecify.annotations.Nullable;

public class MauveineNyliumBlock extends Block {

    public MauveineNyliumBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default matches getTopNyliumState, top on and bottom off.
        this.registerDefaultState(this.defaultBlockState().setValue(TOP_NYLIUM, true).setValue(BOTTOM_NYLIUM, false));
    }

    public static final BooleanProperty TOP_NYLIUM = BooleanProperty.create("top_nylium");
    public static final BooleanProperty BOTTOM_NYLIUM = BooleanProperty.create("bottom_nylium");

    @Override
    public void randomTick(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Tests the live neighbours rather than the stored flags, so the result holds even if the
        // flags are stale.
        if (!canBeMauveineNylium(pState, pLevel, pPos) && !canBeMauveineNyliumBelow(pState, pLevel, pPos)) {
            pLevel.setBlockAndUpdate(pPos, Blocks.NETHERRACK.defaultBlockState());
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, @Nullable Orientation orientation, boolean movedByPiston) {
        // Uses UPDATE_CLIENTS only, so the rewrite syncs to clients without notifying neighbours
        // again.
        level.setBlock(pos, state.setValue(TOP_NYLIUM, canBeMauveineNylium(state, level, pos))
                .setValue(BOTTOM_NYLIUM, canBeMauveineNyliumBelow(state, level, pos)), Block.UPDATE_CLIENTS);
        super.neighborChanged(state, level, pos, neighborBlock, orientation, movedByPiston);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.createBlockStateDefinition(pBuilder);
        pBuilder.add(TOP_NYLIUM, BOTTOM_NYLIUM);
    }
    /**
     * Asks the light engine how much light the block above blocks across the shared face; any
     * value below MAX_LEVEL means the top is not fully covered.
     */
    private static boolean canBeMauveineNylium(BlockState state, LevelReader reader, BlockPos pos) {
        BlockState aboveState = reader.getBlockState(pos.above());
        int blockedLight = LightEngine.getLightBlockInto(state, aboveState, Direction.UP, aboveState.getLightDampening());
        return blockedLight < LightEngine.MAX_LEVEL;
    }

    /**
     * Same test through the bottom face against the block below.
     */
    private static boolean canBeMauveineNyliumBelow(BlockState state, LevelReader reader, BlockPos pos) {
        BlockState belowState = reader.getBlockState(pos.below());
        int blockedLight = LightEngine.getLightBlockInto(state, belowState, Direction.DOWN, belowState.getLightDampening());
        return blockedLight < LightEngine.MAX_LEVEL;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        BlockState newState = this.defaultBlockState();
        LevelAccessor level = pContext.getLevel();
        BlockPos pos = pContext.getClickedPos();
        // Computes both flags from the neighbours at the clicked position, so a fresh block starts
        // consistent with neighborChanged.
        return newState.setValue(TOP_NYLIUM, canBeMauveineNylium(newState, level, pos)).setValue(BOTTOM_NYLIUM, canBeMauveineNyliumBelow(newState, level, pos));
    }

    /**
     * Reads the registered block, so call it only after registration has run.
     */
    public static BlockState getTopNyliumState() {
        return ModBlocks.MAUVEINE_NYLIUM.get().defaultBlockState().setValue(TOP_NYLIUM, true).setValue(BOTTOM_NYLIUM, false);
    }

    public static BlockState getBottomNyliumState() {
        return ModBlocks.MAUVEINE_NYLIUM.get().defaultBlockState().setValue(TOP_NYLIUM, false).setValue(BOTTOM_NYLIUM, true);

    }

    public static BlockState getMiddleNyliumState() {
        return ModBlocks.MAUVEINE_NYLIUM.get().defaultBlockState().setValue(TOP_NYLIUM, true).setValue(BOTTOM_NYLIUM, true);
    }


}
