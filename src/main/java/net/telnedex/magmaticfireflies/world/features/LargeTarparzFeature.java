/*
 * Generates a paired stalactite and stalagmite of tarparz blocks in a cave gap, using the vanilla
 * large-dripstone configuration. place scans a floor-to-ceiling column from the origin, derives
 * one shared radius from the gap height, and builds two LargeTarparzCluster objects that differ in
 * anchor, direction and sampled bluntness and scale. Optional wind tilt comes from one shared
 * WindOffsetter, used both when rooting and when placing, so the shifted footprint that is tested
 * is the one later filled. Each cluster must root itself in the surrounding blocks before
 * placeBlocks runs, and either one may be dropped on its own.
 */
package net.telnedex.magmaticfireflies.world.features;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.FloatProvider;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Column;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.LargeDripstoneConfiguration;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class LargeTarparzFeature extends Feature<LargeDripstoneConfiguration> {

    public LargeTarparzFeature(Codec<LargeDripstoneConfiguration> configurationCodec) {
        super(configurationCodec);
    }

    /**
     * Bluntness and scale are sampled on each call, so the two clusters of one placement get
     * independent values from the same providers while sharing the radius passed in.
     */
    private static LargeTarparzCluster makeTarparz(BlockPos origin, boolean pointingUp, RandomSource random, int radius, FloatProvider bluntnessProvider, FloatProvider scaleProvider) {
        return new LargeTarparzCluster(origin, pointingUp, radius, bluntnessProvider.sample(random), scaleProvider.sample(random));
    }

    public boolean place(FeaturePlaceContext<LargeDripstoneConfiguration> pContext) {
        WorldGenLevel level = pContext.level();
        BlockPos origin = pContext.origin();
        LargeDripstoneConfiguration config = pContext.config();
        RandomSource random = pContext.random();
        // The origin itself must be open; otherwise no column scan is attempted and nothing is
        // placed.
        if (!LargeTarparzUtils.isEmptyOrWater(level, origin)) {
            return false;
        } else {
            // Column.scan searches up and down from the origin, at most floorToCeilingSearchRange
            // blocks, through cells accepted by isEmptyOrWater and ending at cells accepted by
            // isTarparzBaseOrLava; only a result bounded on both sides (a Range) is usable.
            Optional<Column> column = Column.scan(level, origin, config.floorToCeilingSearchRange, LargeTarparzUtils::isEmptyOrWater, LargeTarparzUtils::isTarparzBaseOrLava);
            if (column.isPresent() && column.get() instanceof Column.Range range) {
                // Gaps lower than four blocks are rejected outright.
                if (range.height() < 4) {
                    return false;
                } else {
                    // The cap grows with cave height and is then clamped into the configured
                    // radius range; e.g. height 10 with ratio 0.4 gives 4, which stays 4 against a
                    // range of 3..19, so the radius is drawn from 3..4. If the product falls below
                    // the minimum, the clamp lifts maxRadius to the minimum so the random draw
                    // stays valid.
                    int radiusForHeight = (int)(range.height() * config.maxColumnRadiusToCaveHeightRatio);
                    int maxRadius = Mth.clamp(radiusForHeight, config.columnRadius.minInclusive(), config.columnRadius.maxInclusive());
                    int radius = Mth.randomBetweenInclusive(random, config.columnRadius.minInclusive(), maxRadius);
                    // The stalactite starts one block below the ceiling and hangs down, and the
                    // stalagmite starts one block above the floor and grows up; both use the same
                    // radius.
                    LargeTarparzCluster stalactite = makeTarparz(origin.atY(range.ceiling() - 1), false, random, radius, config.stalactiteBluntness, config.heightScale);
                    LargeTarparzCluster stalagmite = makeTarparz(origin.atY(range.floor() + 1), true, random, radius, config.stalagmiteBluntness, config.heightScale);
                    WindOffsetter windOffsetter;
                    // Wind applies only when both clusters meet the radius and bluntness
                    // thresholds, so either both lean or neither does.
                    if (stalactite.isSuitableForWind(config) && stalagmite.isSuitableForWind(config)) {
                        windOffsetter = new WindOffsetter(origin.getY(), random, config.windSpeed);
                    } else {
                        windOffsetter = WindOffsetter.noWind();
                    }

                    // Both clusters are rooted before any blocks are placed, so neither cluster's
                    // blocks can affect the other's rooting check.
                    boolean stalactiteRooted = stalactite.moveBackUntilBaseIsInsideStoneAndShrinkRadiusIfNecessary(level, windOffsetter);
                    boolean stalagmiteRooted = stalagmite.moveBackUntilBaseIsInsideStoneAndShrinkRadiusIfNecessary(level, windOffsetter);
                    if (stalactiteRooted) {
                        stalactite.placeBlocks(level, random, windOffsetter);
                    }

                    if (stalagmiteRooted) {
                        stalagmite.placeBlocks(level, random, windOffsetter);
                    }

                    // Once a usable column exists the result is true, even when neither cluster
                    // managed to root.
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    static final class LargeTarparzCluster {
        private final boolean pointingUp;
        /**
         * The base of the cluster; rooting may move it, and radius may be halved there, which also
         * changes every height derived from it.
         */
        private BlockPos root;
        private int radius;
        private final double bluntness;
        private final double scale;

        LargeTarparzCluster(BlockPos pRoot, boolean pPointingUp, int radius, double pBluntness, double scale) {
            this.root = pRoot;
            this.pointingUp = pPointingUp;
            this.radius = radius;
            this.bluntness = pBluntness;
            this.scale = scale;
        }

        private int getHeight() {
            return this.getHeightAtRadius(0.0F);
        }

        private int getMinY() {
            return this.pointingUp ? this.root.getY() : this.root.getY() - this.getHeight();
        }

        private int getMaxY() {
            return !this.pointingUp ? this.root.getY() : this.root.getY() + this.getHeight();
        }

        /**
         * Tries to sink the base into the surrounding blocks. Each pass steps the root up to
         * min(10, height) blocks away from the tip (down for a stalagmite, up for a stalactite).
         * It returns true at the first position whose wind-shifted circle passes
         * isCircleMostlyEmbeddedInStone, and false at once on meeting lava. After a failed pass
         * the radius is halved and the search restarts from the unchanged root; e.g. radius 5
         * tries 5, then 2, then stops at 1 and returns false. A radius of 1 or less fails without
         * any check.
         */
        boolean moveBackUntilBaseIsInsideStoneAndShrinkRadiusIfNecessary(WorldGenLevel worldGenLevel, WindOffsetter windOffsetter) {
            while(this.radius > 1) {
                BlockPos.MutableBlockPos rootPos = this.root.mutable();
                // Recomputed on each pass because the height shrinks along with the radius.
                int maxSteps = Math.min(10, this.getHeight());

                for(int j = 0; j < maxSteps; ++j) {
                    if (worldGenLevel.getBlockState(rootPos).is(Blocks.LAVA)) {
                        return false;
                    }

                    if (LargeTarparzUtils.isCircleMostlyEmbeddedInStone(worldGenLevel, windOffsetter.offset(rootPos), this.radius)) {
                        this.root = rootPos;
                        return true;
                    }

                    rootPos.move(this.pointingUp ? Direction.DOWN : Direction.UP);

                }
                this.radius /= 2;
            }
            return false;
        }

        /**
         * The int cast truncates toward zero, so fractional heights below one yield no blocks for
         * that column.
         */
        private int getHeightAtRadius(float distance) {
            return (int) LargeTarparzUtils.getTarparzHeight(distance, this.radius, this.scale, this.bluntness);
        }

        /**
         * Fills every column within the circle of the current radius around the root. Each column
         * is as tall as getHeightAtRadius gives for its distance, is built from the root toward
         * the tip, and has each layer shifted by the wind offset for its Y.
         */
        void placeBlocks(WorldGenLevel worldGenLevel, RandomSource randomSource, WindOffsetter windOffsetter) {
            for(int i = -this.radius; i <= this.radius; ++i) {
                for(int j = -this.radius; j <= this.radius; ++j) {
                    float distance = Mth.sqrt( i * i + j * j);
                    // Keeps only positions whose distance is not greater than the radius, so the
                    // corners of the square are skipped.
                    if (!(distance > this.radius)) {
                        int height = this.getHeightAtRadius(distance);
                        if (height > 0) {
                            // About one column in five is trimmed to 80-100% of its height, which
                            // roughens the surface.
                            if (randomSource.nextFloat() < 0.2D) {
                                height = (int)(height * Mth.randomBetween(randomSource, 0.8F, 1.0F));
                            }

                            BlockPos.MutableBlockPos mutableBlockPos = this.root.offset(i, 0, j).mutable();
                            boolean placedAny = false;

                            for(int l = 0; l < height; ++l) {
                                BlockPos offsetPos = windOffsetter.offset(mutableBlockPos);
                                // Tarparz goes only into open cells (empty, water or lava) or
                                // cells holding an AmethystClusterBlock; any other block is left
                                // as it is, and the column continues past it.
                                if (LargeTarparzUtils.isEmptyOrWaterOrLava(worldGenLevel, offsetPos) || worldGenLevel.getBlockState(offsetPos).getBlock() instanceof AmethystClusterBlock) {
                                    placedAny = true;
                                    worldGenLevel.setBlock(offsetPos, ModBlocks.TARPARZ_BLOCK.get().defaultBlockState(), Block.UPDATE_CLIENTS);

                                    // Randomly add buds and clusters on the faces of each placed tarparz block
                                    for(Direction direction : Direction.values()) {
                                        // Each of the six faces has a one-in-four chance of
                                        // getting an attachment.
                                        if (randomSource.nextInt(4) == 0) {
                                            // Of the six outcomes, 0 and 1 give small and medium
                                            // buds, 3 gives the cluster, and 2, 4 and 5 give the
                                            // large bud, so large buds come up half the time.
                                            BlockState clusterState = switch(randomSource.nextInt(6)) {
                                                case 0 -> ModBlocks.SMALL_TARPARZ_BUD.get().defaultBlockState();
                                                case 1 -> ModBlocks.MEDIUM_TARPARZ_BUD.get().defaultBlockState();
                                                case 3 -> ModBlocks.TARPARZ_CLUSTER.get().defaultBlockState();
                                                default -> ModBlocks.LARGE_TARPARZ_BUD.get().defaultBlockState();
                                            };
                                            BlockState state = clusterState.setValue(AmethystClusterBlock.FACING, direction);

                                            // The attachment goes only into air where its state,
                                            // facing away from the block, can survive.
                                            if(worldGenLevel.getBlockState(offsetPos.relative(direction)).isAir() && state.canSurvive(worldGenLevel, offsetPos.relative(direction))) {
                                                worldGenLevel.setBlock(offsetPos.relative(direction), state, Block.UPDATE_CLIENTS);
                                            }
                                        }
                                    }
                                } else if (placedAny && (worldGenLevel.getBlockState(offsetPos).is(Blocks.NETHERRACK) || worldGenLevel.getBlockState(offsetPos).is(ModBlocks.MAUVEINE_NYLIUM.get()))) {
                                    // Once this column has placed something, reaching netherrack
                                    // or mauveine nylium ends it; before that, such blocks are
                                    // passed over like any other solid block.
                                    break;
                                }

                                mutableBlockPos.move(this.pointingUp ? Direction.UP : Direction.DOWN);
                            }
                        }
                    }
                }
            }
        }

        boolean isSuitableForWind(LargeDripstoneConfiguration configuration) {
            // place calls this before rooting, so the radius tested is the sampled one, before any
            // halving.
            return this.radius >= configuration.minRadiusForWind && this.bluntness >= configuration.minBluntnessForWind;
        }
    }

    /**
     * Shifts positions horizontally in proportion to their vertical distance from the feature
     * origin, giving a lean; the no-wind instance returns positions unchanged.
     */
    static final class WindOffsetter {
        private final int originY;
        @Nullable
        private final Vec3 windSpeed;

        WindOffsetter(int yOrigin, RandomSource randomSource, FloatProvider floatProvider) {
            this.originY = yOrigin;
            float speed = floatProvider.sample(randomSource);
            // The angle is drawn from 0 to pi, so the Z part of the wind is never negative while X
            // can take either sign.
            float angle = Mth.randomBetween(randomSource, 0.0F, (float)Math.PI);
            this.windSpeed = new Vec3(Mth.cos(angle) * speed, 0.0D, Mth.sin(angle) * speed);
        }

        private WindOffsetter() {
            this.originY = 0;
            this.windSpeed = null;
        }

        static WindOffsetter noWind() {
            return new WindOffsetter();
        }

        /**
         * dy is positive below originY and negative above it, so positions on either side lean
         * opposite ways. For example, a drift of about 2.5 in X and 0.5 in Z is truncated toward
         * zero, giving a shift of 2 and 0.
         */
        BlockPos offset(BlockPos pos) {
            if (this.windSpeed == null) {
                return pos;
            } else {
                int dy = this.originY - pos.getY();
                Vec3 drift = this.windSpeed.scale(dy);
                return pos.offset((int)drift.x, 0, (int)drift.z);
            }
        }
    }
}
