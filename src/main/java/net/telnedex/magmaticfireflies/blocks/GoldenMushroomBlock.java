/*
 * Nether mushroom plant with a GLOWING light level from 0 to 15, a small centred hitbox and
 * bonemeal growth into a huge golden mushroom. It may stand on netherrack, on nylium or on blocks
 * tagged to override the mushroom light rule. Bonemeal applies only on mauveine nylium and
 * succeeds 35 percent of the time. Growth looks up the configured feature in the level's registry,
 * lets the common hooks veto it, and then places the feature at the mushroom's position.
 */
package net.telnedex.magmaticfireflies.blocks;

import java.util.Optional;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.items.ModConfiguredFeatures;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GoldenMushroomBlock extends FlowerBlock implements BonemealableBlock {
    /**
     * Read back as the light level by getLightEmission; onPlace sets it to 4.
     */
    public static final IntegerProperty GLOWING = IntegerProperty.create("glowing", 0, 15);
    /**
     * Resolved against the level's registry on each bonemeal use, so a missing entry simply skips
     * growth.
     */
    private final ResourceKey<ConfiguredFeature<?, ?>> goldenFeature = ModConfiguredFeatures.HUGE_GOLDEN_MUSHROOM_PLANTED_KEY;

    public GoldenMushroomBlock(Holder<MobEffect> pSuspiciousStewEffect, int pEffectDuration, Properties pProperties) {
        super(pSuspiciousStewEffect, pEffectDuration, pProperties);
    }

    /**
     * Returns the GLOWING value unchanged as the light level, for example 4 for a freshly placed
     * mushroom.
     */
    public static int getLightEmission(BlockState state) {
        return state.getValue(GLOWING);
    }

    public boolean skipRendering(BlockState state, BlockState adjacentBlockState, Direction side) {
        // Faces that touch another golden mushroom are not drawn.
        return adjacentBlockState.getBlock() == this || super.skipRendering(state, adjacentBlockState, side);
    }

    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.getOffset(pos);
        // A 6 by 6 by 6 pixel box centred on the block, shifted by the state's random offset so
        // that the hitbox follows the model.
        return box(5.0D, 0.0D, 5.0D, 11.0D, 6.0D, 11.0D).move(offset.x, offset.y, offset.z);
    }

    public boolean mayPlaceOn(BlockState groundState, BlockGetter blockGetter, BlockPos pos) {
        return groundState.is(BlockTags.OVERRIDES_MUSHROOM_LIGHT_REQUIREMENT)
            || groundState.is(Blocks.NETHERRACK)
            || groundState.is(BlockTags.NYLIUM);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader worldIn, BlockPos pos) {
        // Accepts the same ground blocks as mayPlaceOn, reading the block below directly and doing
        // no light check.
        BlockState groundState = worldIn.getBlockState(pos.below());
        return groundState.is(BlockTags.OVERRIDES_MUSHROOM_LIGHT_REQUIREMENT)
            || groundState.is(Blocks.NETHERRACK)
            || groundState.is(BlockTags.NYLIUM);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(GLOWING);
    }

    @Override
    public void onPlace(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        super.onPlace(pState, pLevel, pPos, pOldState, pIsMoving);

        // Writes GLOWING 4 back into the world after placement, whatever value the placed state
        // had.
        pLevel.setBlock(pPos, pState.setValue(GLOWING, 4), Block.UPDATE_ALL);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader pLevel, BlockPos pPos, BlockState pState) {
        return pLevel.getBlockState(pPos.below()).is(ModBlocks.MAUVEINE_NYLIUM.get());
    }

    @Override
    public boolean isBonemealSuccess(Level pLevel, RandomSource random, BlockPos pPos, BlockState pState) {
        // A roll of 0.2 grows the mushroom, while a roll of 0.5 does not.
        return random.nextFloat() < 0.35F;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        this.getGoldenFeature(level).ifPresent((feature) -> {
            // The hook may cancel growth, in which case nothing is placed and the mushroom stays
            // as it is.
            if (MagmaticFireflies.COMMON_HOOKS.fireBlockGrowFeature(level, pRandom, pPos, feature)) {
                feature.value().place(level, level.getChunkSource().getGenerator(), pRandom, pPos);
            }

        });
    }

    private Optional<? extends Holder<ConfiguredFeature<?, ?>>> getGoldenFeature(LevelReader levelReader) {
        // An unknown key yields an empty Optional, so bonemeal then does nothing.
        return levelReader.registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE).get(this.goldenFeature);
    }
}
