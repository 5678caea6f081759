/*
 * Holds the settings for placing one shell block during world generation, plus the codec that
 * reads them from data: the block state source, the loot table a closed shell may receive with its
 * seed, and the two chances that ShellFeature rolls against.
 */
package net.telnedex.magmaticfireflies.world.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.storage.loot.LootTable;

public record ShellConfiguration(
		BlockStateProvider toPlace,
		ResourceKey<LootTable> lootTable,
		long lootTableSeed,
		float chanceOpen,
		float chanceWithLoot
) implements FeatureConfiguration {

	/**
	 * Only to_place and loot_table are required. A missing loot_table_seed becomes 0, open becomes
	 * 0.5 and with_loot becomes 1; a chance of 1 passes every roll because nextFloat stays below
	 * 1.
	 */
	public static final Codec<ShellConfiguration> CODEC = RecordCodecBuilder.create(instance ->
			instance
					.group(
							BlockStateProvider.CODEC.fieldOf("to_place")
									.forGetter(shellConfiguration -> shellConfiguration.toPlace),
							ResourceKey.codec(Registries.LOOT_TABLE)
									.fieldOf("loot_table")
									.forGetter(shellConfiguration -> shellConfiguration.lootTable),
							Codec.LONG
									.optionalFieldOf("loot_table_seed", 0L)
									.forGetter(shellConfiguration -> shellConfiguration.lootTableSeed),
							Codec.FLOAT
									.optionalFieldOf("open", 0.5f)
									.forGetter(shellConfiguration -> shellConfiguration.chanceOpen),
							Codec.FLOAT
									.optionalFieldOf("with_loot", 1f)
									.forGetter(shellConfiguration -> shellConfiguration.chanceWithLoot)
					)
					.apply(instance, ShellConfiguration::new)
	);

}
