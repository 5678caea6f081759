/*
 * Scatters mauveine plants around an origin. For each growth direction that MauveinePlant lists,
 * it makes spreadWidth squared random attempts, and at each spot backed by mauveine nylium it
 * grows a chain of body segments capped by a head. The head provider must yield a MauveinePlant
 * block, which also supplies the heights, generation states and per-direction state. Placement
 * reports success when at least one block was set.
 */
package net.telnedex.magmaticfireflies.world.features;

import com.mojang.serialization.Codec;

import java.util.Objects;

import net.telnedex.magmaticfireflies.blocks.mauveine.MauveinePlant;
import net.telnedex.magmaticfireflies.blocks.mauveine.MauveineState;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class MauveinePlantFeature extends Feature<MauveinePlantConfiguration> {

    public MauveinePlantFeature(Codec<MauveinePlantConfiguration> pCodec) {
        super(pCodec);
    }

    @Override
    public boolean place(FeaturePlaceContext<MauveinePlantConfiguration> pContext) {
        MauveinePlantConfiguration mauveinePlantConfiguration = pContext.config();
        WorldGenLevel worldgenLevel = pContext.level();
        RandomSource random = pContext.random();
        BlockPos originPos = pContext.origin();
        BlockState plantHead = mauveinePlantConfiguration.plantHead.getState(worldgenLevel, pContext.random(), originPos);
        // A null body provider falls back to the head provider; both states are sampled once and
        // reused for every plant in this call.
        BlockState plantBody = Objects.requireNonNullElse(mauveinePlantConfiguration.plantBody, mauveinePlantConfiguration.plantHead).getState(worldgenLevel, pContext.random(), originPos);
        if (plantHead.getBlock() instanceof MauveinePlant mauveinePlant) {
            int numberOfPlants = 0;
            for (Direction direction : MauveinePlant.growthDirections) {
                int y = originPos.getY();
                // The bounds test uses the origin's Y, not the randomised spot, so it gives the
                // same result for every direction.
                if (y >= worldgenLevel.getMinY() + 1 && y + 1 < worldgenLevel.getMaxY()) {
                    BlockPos.MutableBlockPos offset = new BlockPos.MutableBlockPos();
                    for (int tries = 0; tries < mauveinePlantConfiguration.spreadWidth * mauveinePlantConfiguration.spreadWidth; tries++) {
                        // Each axis offset is the difference of two draws, spanning
                        // -(width-1)..(width-1) with values near zero most likely; e.g. width 3
                        // spans -2..2, and a zero offset comes up 3 times in 9.
                        offset.setWithOffset(originPos, random.nextInt(mauveinePlantConfiguration.spreadWidth) - random.nextInt(mauveinePlantConfiguration.spreadWidth), random.nextInt(mauveinePlantConfiguration.spreadHeight) - random.nextInt(mauveinePlantConfiguration.spreadHeight), random.nextInt(mauveinePlantConfiguration.spreadWidth) - random.nextInt(mauveinePlantConfiguration.spreadWidth));
                        if (canPlacePlantBase(worldgenLevel, offset, direction)) {
                            int maxGrowthHeight = mauveinePlant.getGeneratedHeight(random, mauveinePlant.getStateByDirection(direction));

                            for (int i = 0; i < maxGrowthHeight; i++) {
                                if (canPlacePlant(worldgenLevel, offset.relative(direction, i))) {
                                    // A cell becomes a MIDDLE body segment only when it is not the
                                    // last allowed cell and the next cell along the direction is
                                    // also free; otherwise it becomes the head and the chain ends.
                                    // The base cell was already found empty and each body segment
                                    // checks the cell after it, so the chain has no gaps; e.g.
                                    // height 3 in open air gives body, body, head.
                                    if (i < maxGrowthHeight - 1 && canPlacePlant(worldgenLevel, offset.relative(direction, i + 1))) {
                                        placePlant(worldgenLevel, mauveinePlant.getGenerationState(plantBody, random), offset.relative(direction, i), mauveinePlant, MauveineState.MIDDLE);
                                        ++numberOfPlants;
                                    } else {
                                        placePlant(worldgenLevel, mauveinePlant.getGenerationState(plantHead, random), offset.relative(direction, i), mauveinePlant, direction);
                                        ++numberOfPlants;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Counts every block set, body and head alike, across all directions and attempts.
            return numberOfPlants > 0;
        } else {
            // Thrown when the configured head is not a MauveinePlant, since its methods drive
            // every step above.
            throw new IllegalArgumentException(plantHead.getBlock() + " does not extend MauveinePlant");
        }
    }

    private boolean canPlacePlant(WorldGenLevel pLevel, BlockPos pPos) {
        return pLevel.isEmptyBlock(pPos) && pPos.getY() > pLevel.getMinY();
    }

    private boolean canPlacePlantBase(WorldGenLevel pLevel, BlockPos pPos, Direction pDirection) {
        // The base must be an empty cell above the lowest world Y, with mauveine nylium on the
        // side opposite the growth direction, e.g. directly below for a plant growing up.
        return pPos.getY() > pLevel.getMinY() && pLevel.isEmptyBlock(pPos) && pLevel.getBlockState(pPos.relative(pDirection.getOpposite())).is(ModBlocks.MAUVEINE_NYLIUM.get());
    }

    private void placePlant(WorldGenLevel pLevel, BlockState pState, BlockPos pPos, MauveinePlant plant, MauveineState pMauveineState) {
        pLevel.setBlock(pPos, plant.updateMauveineState(pState, pMauveineState), Block.UPDATE_CLIENTS);
    }

    /**
     * Maps the direction to its MauveineState through the plant and delegates, which is how heads
     * get their direction-specific state.
     */
    private void placePlant(WorldGenLevel pLevel, BlockState pState, BlockPos pPos, MauveinePlant plant, Direction pDirection) {
        this.placePlant(pLevel, pState, pPos, plant, plant.getStateByDirection(pDirection));
    }
}
