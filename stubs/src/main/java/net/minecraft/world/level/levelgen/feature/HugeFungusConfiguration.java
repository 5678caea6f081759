// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.HugeFungusConfiguration.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record HugeFungusConfiguration(BlockState validBaseState, BlockState stemState, BlockState hatState, BlockState decorState,
                                      BlockPredicate replaceableBlocks, boolean planted) implements FeatureConfiguration {
}
