/*
 * Holds the settings for a golden mushroom feature: state providers for stem and cap, a mushroom
 * block and a planted flag, which the codec reads from and writes to data.
 */
package net.telnedex.magmaticfireflies.world.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * The mushroom is a fixed Block rather than a state provider, so it carries no random state
 * choice.
 */
public record GoldenMushroomConfiguration(
        BlockStateProvider stem,
		BlockStateProvider cap,
		Block mushroom,
        boolean planted
) implements FeatureConfiguration {
	/**
	 * Every key uses fieldOf, so a missing key fails decoding; mushroom is encoded by registry
	 * name, so an unregistered name also fails.
	 */
	public static final Codec<GoldenMushroomConfiguration> CODEC =
			RecordCodecBuilder.create(goldenMushroomConfigurationInstance -> goldenMushroomConfigurationInstance.group(
					BlockStateProvider.CODEC.fieldOf("stem").forGetter(goldenMushroomConfiguration -> goldenMushroomConfiguration.stem),
					BlockStateProvider.CODEC.fieldOf("cap").forGetter(goldenMushroomConfiguration -> goldenMushroomConfiguration.cap),
					BuiltInRegistries.BLOCK.byNameCodec().fieldOf("mushroom").forGetter(goldenMushroomConfiguration -> goldenMushroomConfiguration.mushroom),
					Codec.BOOL.fieldOf("planted").forGetter(goldenMushroomConfiguration -> goldenMushroomConfiguration.planted)
			).apply(goldenMushroomConfigurationInstance, GoldenMushroomConfiguration::new));
}
