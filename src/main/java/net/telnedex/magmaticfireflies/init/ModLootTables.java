/*
 * Creates resource keys naming the mod's loot tables under the magmaticfireflies namespace. It
 * also defines a loot context parameter set for biomineralization and adds that set to
 * LootContextParamSets.REGISTRY from a static initializer. init() is empty, and calling it loads
 * the class so the static block registers the set before anything looks it up.
 */
package net.telnedex.magmaticfireflies.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ModLootTables {

	public static final ResourceKey<LootTable> MAGMATIC_SHELL_LOOT = ResourceKey.create(Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath("magmaticfireflies", "chests/magmatic_shell"));

	/**
	 * The firefly variant and the plain variant share the biomineralization folder with the pearls
	 * path.
	 */
	public static final ResourceKey<LootTable> MAGMATIC_PEARLS_FIREFLY_LOOT = ResourceKey.create(Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath("magmaticfireflies", "biomineralization/pearls_from_firefly"));
	public static final ResourceKey<LootTable> MAGMATIC_PEARLS_LOOT = ResourceKey.create(Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath("magmaticfireflies", "biomineralization/pearls"));

	public static final ResourceKey<LootTable> NETHER_HOUSE_CHEST_1 = ResourceKey.create(Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath("magmaticfireflies", "chests/nether_house_chest_1"));
	public static final ResourceKey<LootTable> NETHER_HOUSE_CHEST_2 = ResourceKey.create(Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath("magmaticfireflies", "chests/nether_house_chest_2"));

	public static final ResourceKey<LootTable> BLAZE_BONUS_LOOT = ResourceKey.create(Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath("magmaticfireflies", "entites/blaze_bonus"));

	public static final ResourceKey<LootTable> MAUVEINE_ROOTS_HARVEST = ResourceKey.create(Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath("magmaticfireflies", "harvest/mauveine_roots"));

	/**
	 * The main fishing key sits beside three sub-tables, junk, treasure and fish, nested under the
	 * same fishing/boiling_water path.
	 */
	public static final ResourceKey<LootTable> BOILING_WATER_FISHING = ResourceKey.create(Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath("magmaticfireflies", "fishing/boiling_water"));
	public static final ResourceKey<LootTable> BOILING_WATER_FISHING_JUNK = ResourceKey.create(Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath("magmaticfireflies", "fishing/boiling_water/junk"));
	public static final ResourceKey<LootTable> BOILING_WATER_FISHING_TREASURE = ResourceKey.create(Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath("magmaticfireflies", "fishing/boiling_water/treasure"));
	public static final ResourceKey<LootTable> BOILING_WATER_FISHING_FISH = ResourceKey.create(Registries.LOOT_TABLE,
			Identifier.fromNamespaceAndPath("magmaticfireflies", "fishing/boiling_water/fish"));

	/**
	 * Loot rolled with this set must supply an origin position and a block state. The acting
	 * entity and the block entity may be absent, so table conditions cannot count on them.
	 */
	public static final ContextKeySet BIOMINERALIZATION = new ContextKeySet.Builder()
			.required(LootContextParams.ORIGIN)
			.required(LootContextParams.BLOCK_STATE)
			.optional(LootContextParams.THIS_ENTITY)
			.optional(LootContextParams.BLOCK_ENTITY)
			.build();

	static {
		// Runs once, on first load of the class, under the id magmaticfireflies:biomineralization.
		LootContextParamSets.REGISTRY.put(Identifier.fromNamespaceAndPath("magmaticfireflies", "biomineralization"), BIOMINERALIZATION);
	}

	public static void init() {}

}
