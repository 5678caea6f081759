// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = new Feature<>(Codec.of(c -> c, o -> (SimpleBlockConfiguration) o)) {
        @Override
        public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
            BlockState state = context.config().toPlace().getState(context.level(), context.random(), context.origin());
            if (!state.canSurvive(context.level(), context.origin())) return false;
            context.level().setBlock(context.origin(), state, 2);
            return true;
        }
    };
    // huge fungi and geodes are world-generation shapes, not rebuilt here: they place nothing
    public static final Feature<HugeFungusConfiguration> HUGE_FUNGUS = new Feature<>(Codec.of(c -> c, o -> (HugeFungusConfiguration) o)) {
        @Override
        public boolean place(FeaturePlaceContext<HugeFungusConfiguration> context) { return false; }
    };
    public static final Feature<GeodeConfiguration> GEODE = new Feature<>(Codec.of(c -> c, o -> (GeodeConfiguration) o)) {
        @Override
        public boolean place(FeaturePlaceContext<GeodeConfiguration> context) { return false; }
    };
    public Feature(Codec<FC> configCodec) {
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);

    protected void setBlock(WorldGenLevel level, BlockPos pos, BlockState state) {
        level.setBlock(pos, state, 3);
    }

    protected void markAboveForPostProcessing(WorldGenLevel level, BlockPos pos) {
    }
}
