/*
 * Holds the four block state sources that SmallClusterFeature chooses between on each placement
 * attempt, plus the codec that reads them from data.
 */
package net.telnedex.magmaticfireflies.world.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record SmallClusterConfiguration(
		BlockStateProvider cluster,
		BlockStateProvider largeBud,
		BlockStateProvider mediumBud,
		BlockStateProvider smallBud
) implements FeatureConfiguration {

	/**
	 * All four fields are required and have no default. Each state they yield must have a FACING
	 * property, or the feature throws when it rolls that stage.
	 */
	public static final Codec<SmallClusterConfiguration> CODEC = RecordCodecBuilder.create(
			instance -> instance
					.group(
							BlockStateProvider.CODEC.fieldOf("cluster")
									.forGetter(config -> config.cluster),
							BlockStateProvider.CODEC.fieldOf("large_bud")
									.forGetter(config -> config.largeBud),
							BlockStateProvider.CODEC.fieldOf("medium_bud")
									.forGetter(config -> config.mediumBud),
							BlockStateProvider.CODEC.fieldOf("small_bud")
									.forGetter(config -> config.smallBud)
					)
					.apply(instance, SmallClusterConfiguration::new)
	);

}
