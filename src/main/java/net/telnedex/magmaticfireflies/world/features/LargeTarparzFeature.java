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

    private static LargeTarparzCluster makeTarparz(BlockPos origin, boolean pointingUp, RandomSource random, int radius, FloatProvider bluntnessProvider, FloatProvider ScaleProvider) {
        return new LargeTarparzCluster(origin, pointingUp, radius, bluntnessProvider.sample(random), ScaleProvider.sample(random));
    }

    public boolean place(FeaturePlaceContext<LargeDripstoneConfiguration> pContext) {
        WorldGenLevel worldgenlevel = pContext.level();
        BlockPos blockpos = pContext.origin();
        LargeDripstoneConfiguration largedripstoneconfiguration = pContext.config();
        RandomSource random = pContext.random();
        if (!LargeTarparzUtils.isEmptyOrWater(worldgenlevel, blockpos)) {
            return false;
        } else {
            Optional<Column> optional = Column.scan(worldgenlevel, blockpos, largedripstoneconfiguration.floorToCeilingSearchRange, LargeTarparzUtils::isEmptyOrWater, LargeTarparzUtils::isTarparzBaseOrLava);
            if (optional.isPresent() && optional.get() instanceof Column.Range column$range) {
                if (column$range.height() < 4) {
                    return false;
                } else {
                    int i = (int)((float)column$range.height() * largedripstoneconfiguration.maxColumnRadiusToCaveHeightRatio);
                    int j = Mth.clamp(i, largedripstoneconfiguration.columnRadius.minInclusive(), largedripstoneconfiguration.columnRadius.maxInclusive());
                    int k = Mth.randomBetweenInclusive(random, largedripstoneconfiguration.columnRadius.minInclusive(), j);
                    LargeTarparzCluster largeTarparzCluster = makeTarparz(blockpos.atY(column$range.ceiling() - 1), false, random, k, largedripstoneconfiguration.stalactiteBluntness, largedripstoneconfiguration.heightScale);
                    LargeTarparzCluster largeTarparzCluster1 = makeTarparz(blockpos.atY(column$range.floor() + 1), true, random, k, largedripstoneconfiguration.stalagmiteBluntness, largedripstoneconfiguration.heightScale);
                    WindOffsetter windOffsetter;
                    if (largeTarparzCluster.isSuitableForWind(largedripstoneconfiguration) && largeTarparzCluster1.isSuitableForWind(largedripstoneconfiguration)) {
                        windOffsetter = new WindOffsetter(blockpos.getY(), random, largedripstoneconfiguration.windSpeed);
                    } else {
                        windOffsetter = WindOffsetter.noWind();
                    }

                    boolean flag = largeTarparzCluster.moveBackUntilBaseIsInsideStoneAndShrinkRadiusIfNecessary(worldgenlevel, windOffsetter);
                    boolean flag1 = largeTarparzCluster1.moveBackUntilBaseIsInsideStoneAndShrinkRadiusIfNecessary(worldgenlevel, windOffsetter);
                    if (flag) {
                        largeTarparzCluster.placeBlocks(worldgenlevel, random, windOffsetter);
                    }

                    if (flag1) {
                        largeTarparzCluster1.placeBlocks(worldgenlevel, random, windOffsetter);
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }

    static final class LargeTarparzCluster {
        private final boolean pointingUp;
        private BlockPos root;
        private int radius;
        private final double bluntness;
        private final double scale;

        LargeTarparzCluster(BlockPos pRoot, boolean pPointingUp, int rRadius, double pBluntness, double scale) {
            this.root = pRoot;
            this.pointingUp = pPointingUp;
            this.radius = rRadius;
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

        boolean moveBackUntilBaseIsInsideStoneAndShrinkRadiusIfNecessary(WorldGenLevel worldGenLevel, WindOffsetter windOffsetter) {
            while(this.radius > 1) {
                BlockPos.MutableBlockPos rootPos = this.root.mutable();
                int i = Math.min(10, this.getHeight());

                for(int j = 0; j < i; ++j) {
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

        private int getHeightAtRadius(float triRadius) {
            return (int) LargeTarparzUtils.getTarparzHeight(triRadius, this.radius, this.scale, this.bluntness);
        }

        void placeBlocks(WorldGenLevel worldGenLevel, RandomSource randomSource, WindOffsetter windOffsetter) {
            for(int i = -this.radius; i <= this.radius; ++i) {
                for(int j = -this.radius; j <= this.radius; ++j) {
                    float f = Mth.sqrt( i * i + j * j);
                    if (!(f > (float)this.radius)) {
                        int k = this.getHeightAtRadius(f);
                        if (k > 0) {
                            if ((double)randomSource.nextFloat() < 0.2D) {
                                k = (int)((float)k * Mth.randomBetween(randomSource, 0.8F, 1.0F));
                            }

                            BlockPos.MutableBlockPos mutableBlockPos = this.root.offset(i, 0, j).mutable();
                            boolean placeFlag = false;

                            for(int l = 0; l < k; ++l) {
                                BlockPos offsetPos = windOffsetter.offset(mutableBlockPos);
                                if (LargeTarparzUtils.isEmptyOrWaterOrLava(worldGenLevel, offsetPos) || worldGenLevel.getBlockState(offsetPos).getBlock() instanceof AmethystClusterBlock) {
                                    placeFlag = true;
                                    Block block = ModBlocks.TARPARZ_BLOCK.get();
                                    worldGenLevel.setBlock(offsetPos, block.defaultBlockState(), 2);

                                    // Randomly add buds and clusters on the faces of each placed tarparz block
                                    for(Direction direction : Direction.values()) {
                                        if (randomSource.nextInt(4) == 0) {
                                            BlockState cluster_state = switch(randomSource.nextInt(6)) {
                                                case 0 -> ModBlocks.SMALL_TARPARZ_BUD.get().defaultBlockState();
                                                case 1 -> ModBlocks.MEDIUM_TARPARZ_BUD.get().defaultBlockState();
                                                case 3 -> ModBlocks.TARPARZ_CLUSTER.get().defaultBlockState();
                                                default -> ModBlocks.LARGE_TARPARZ_BUD.get().defaultBlockState();
                                            };
                                            BlockState state = cluster_state.setValue(AmethystClusterBlock.FACING, direction);

                                            if(worldGenLevel.getBlockState(offsetPos.relative(direction)).isAir() && state.canSurvive(worldGenLevel, offsetPos.relative(direction))) {
                                                worldGenLevel.setBlock(offsetPos.relative(direction), state, 2);
                                            }
                                        }
                                    }
                                } else if (placeFlag && (worldGenLevel.getBlockState(offsetPos).is(Blocks.NETHERRACK) || worldGenLevel.getBlockState(offsetPos).is(ModBlocks.MAUVEINE_NYLIUM.get()))) {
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
            return this.radius >= configuration.minRadiusForWind && this.bluntness >= (double)configuration.minBluntnessForWind;
        }
    }

    static final class WindOffsetter {
        private final int originY;
        @Nullable
        private final Vec3 windSpeed;

        WindOffsetter(int yOrigin, RandomSource randomSource, FloatProvider floatProvider) {
            this.originY = yOrigin;
            float f = floatProvider.sample(randomSource);
            float f1 = Mth.randomBetween(randomSource, 0.0F, (float)Math.PI);
            this.windSpeed = new Vec3((double)(Mth.cos(f1) * f), 0.0D, (double)(Mth.sin(f1) * f));
        }

        private WindOffsetter() {
            this.originY = 0;
            this.windSpeed = null;
        }

        static WindOffsetter noWind() {
            return new WindOffsetter();
        }

        BlockPos offset(BlockPos pos) {
            if (this.windSpeed == null) {
                return pos;
            } else {
                int i = this.originY - pos.getY();
                Vec3 vec3 = this.windSpeed.scale((double)i);
                return pos.offset((int)vec3.x, 0, (int)vec3.z);
            }
        }
    }
}
