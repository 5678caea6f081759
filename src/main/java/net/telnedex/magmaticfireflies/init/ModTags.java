/*
 * Declares tag keys in the "magmaticfireflies" namespace, grouped by registry into nested Blocks,
 * Items and Fluids classes. A key only names a tag; which entries belong to it is decided by tag
 * data loaded under the same identifier. Each nested class has its own create helper bound to its
 * registry, so a path such as "shells" yields distinct block and item tags.
 */
package net.telnedex.magmaticfireflies.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public final class ModTags {

	public static class Blocks {
		/**
		 * "palistrom_stems" and "shells" also appear under Items; block and item tags live in
		 * separate registries, so each needs its own data.
		 */
		public static final TagKey<Block> PALISTROM_STEMS = create("palistrom_stems");
		public static final TagKey<Block> SHELLS = create("shells");
		public static final TagKey<Block> CRYSTAL_GROW_BLOCKER = create("crystal_grow_blocker");
		public static final TagKey<Block> TARTARN = create("tartarn");
		public static final TagKey<Block> TARPARZ_CLUSTER = create("tarparz_cluster");

		/**
		 * Binds the path to the block registry; the same path under ITEM would name a different
		 * tag.
		 */
		private static TagKey<Block> create(String location) {
			return TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("magmaticfireflies", location));
		}
	}

	public static class Items {
		public static final TagKey<Item> PALISTROM_STEMS = create("palistrom_stems");
		public static final TagKey<Item> PALISTROM_PLANKS = create("palistrom_planks");
		public static final TagKey<Item> MAGMATIC_PEARLS = create("magmatic_pearls");
		public static final TagKey<Item> SHELLS = create("shells");
		public static final TagKey<Item> FIREFLY_NECKLACES = create("firefly_necklaces");
		/**
		 * The three repairable tags are the repair ingredients passed to the matching tool
		 * materials in ModTiers.
		 */
		public static final TagKey<Item> PALISTROM_REPAIRABLE = create("palistrom_repairable");
		public static final TagKey<Item> TARPARZ_REPAIRABLE = create("tarparz_repairable");
		public static final TagKey<Item> TARTARN_REPAIRABLE = create("tartarn_repairable");

		private static TagKey<Item> create(String location) {
			return TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("magmaticfireflies", location));
		}
	}

	public static class Fluids {
		public static final TagKey<Fluid> BOILING_WATER = create("boiling_water");

		/**
		 * Binds the path to the fluid registry.
		 */
		private static TagKey<Fluid> create(String location) {
			return TagKey.create(Registries.FLUID, Identifier.fromNamespaceAndPath("magmaticfireflies", location));
		}
	}
}
