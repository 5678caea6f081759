// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature.
package net.minecraft.world.level.levelgen.feature;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.Util;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = new Feature<>(Codec.of(c -> c, o -> (SimpleBlockConfiguration) o)) {
        @Override
        public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
            // Two-block plants get only this one block; Minecraft's also places the upper half.
            BlockState state = context.config().toPlace().getState(context.level(), context.random(), context.origin());
            if (!state.canSurvive(context.level(), context.origin())) return false;
            context.level().setBlock(context.origin(), state, 2);
            return true;
        }
    };
    // a stem column of stemState under a hat of hatState with some decorState, only on its validBaseState
    public static final Feature<HugeFungusConfiguration> HUGE_FUNGUS = new Feature<>(Codec.of(c -> c, o -> (HugeFungusConfiguration) o)) {
        @Override
        public boolean place(FeaturePlaceContext<HugeFungusConfiguration> context) {
            HugeFungusConfiguration config = context.config();
            WorldGenLevel level = context.level();
            BlockPos origin = context.origin();
            if (!level.getBlockState(origin.below()).is(config.validBaseState().getBlock())) return false;
            // The stem is one block wide and planted is never read; Minecraft's fungus can grow
            // thicker and taller.
            int height = 4 + context.random().nextInt(9);
            for (int y = 0; y < height; y++) {
                if (y == 0 || config.replaceableBlocks().test(level, origin.above(y))) setBlock(level, origin.above(y), config.stemState());
            }
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-2, height - 2, -2), origin.offset(2, height, 2))) {
                int radius = pos.getY() - origin.getY() == height ? 1 : 2;
                if (Math.abs(pos.getX() - origin.getX()) <= radius && Math.abs(pos.getZ() - origin.getZ()) <= radius && config.replaceableBlocks().test(level, pos)) {
                    setBlock(level, pos, context.random().nextInt(8) == 0 ? config.decorState() : config.hatState());
                }
            }
            return true;
        }
    };
    // nested spherical shells of the layer blocks around a hollow sized by outerWallDistance; inner placements face the hollow
    public static final Feature<GeodeConfiguration> GEODE = new Feature<>(Codec.of(c -> c, o -> (GeodeConfiguration) o)) {
        @Override
        public boolean place(FeaturePlaceContext<GeodeConfiguration> context) {
            GeodeConfiguration config = context.config();
            GeodeBlockSettings blocks = config.geodeBlockSettings();
            GeodeLayerSettings layers = config.geodeLayerSettings();
            WorldGenLevel level = context.level();
            RandomSource random = context.random();
            BlockPos origin = context.origin();
            // Shape depends on distance alone; crack settings, distribution points, point offset
            // and noise go unread, though Minecraft shapes geodes with them.
            double scale = config.outerWallDistance().sample(random) / layers.outerLayer();
            int r = (int) Math.ceil(layers.outerLayer() * scale);
            List<BlockPos> inner = new ArrayList<>();
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-r, -r, -r), origin.offset(r, r, r))) {
                double d = Math.sqrt(pos.distSqr(origin)) / scale;
                BlockState old = level.getBlockState(pos);
                // Invalid blocks are skipped one at a time; Minecraft abandons the geode once
                // their count passes invalidBlocksThreshold.
                if (d >= layers.outerLayer() || old.is(blocks.cannotReplace()) || old.is(blocks.invalidBlocks())) continue;
                BlockStateProvider layer = d < layers.filling() ? blocks.fillingProvider() : d < layers.middleLayer() ? blocks.middleLayerProvider() : blocks.outerLayerProvider();
                if (d >= layers.filling() && d < layers.innerLayer()) {
                    boolean alternate = random.nextDouble() < config.useAlternateLayer0Chance();
                    layer = alternate ? blocks.alternateInnerLayerProvider() : blocks.innerLayerProvider();
                    if (alternate || !config.placementsRequireLayer0Alternate()) inner.add(pos);
                }
                setBlock(level, pos, layer.getState(level, random, pos));
            }
            for (BlockPos pos : inner) {
                for (Direction direction : Direction.values()) {
                    BlockPos hollow = pos.relative(direction);
                    if (Math.sqrt(hollow.distSqr(origin)) / scale < layers.filling() && random.nextDouble() < config.usePotentialPlacementsChance()) {
                        // FACING is set without Minecraft's check that the state has it.
                        setBlock(level, hollow, Util.getRandom(blocks.innerPlacements(), random).setValue(BlockStateProperties.FACING, direction));
                    }
                }
            }
            return true;
        }
    };
    public Feature(Codec<FC> configCodec) {
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);

    protected void setBlock(WorldGenLevel level, BlockPos pos, BlockState state) {
        level.setBlock(pos, state, 3);
    }

    /**
     * Empty here; Minecraft's marks the blocks just above pos for post-processing.
     */
    protected void markAboveForPostProcessing(WorldGenLevel level, BlockPos pos) {
    }
}
