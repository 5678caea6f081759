/*
 * Declares keys and data-generation bootstrap entries for two Nether huts, one for crimson forests
 * and one for warped forests. It also registers the NetherHouseStructure type with the platform.
 * Each hut chains three entries: a template pool holding one rigid template, a structure that
 * starts from that pool, and a structure set that places the structure. The bootstrap methods find
 * each other's entries only by key through HolderGetter.getOrThrow, so a key used in one method
 * must exist in the registry another method looks up. init() has an empty body and only forces
 * class loading.
 */
package net.telnedex.magmaticfireflies.init;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.world.structures.NetherHouseStructure;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.Pools;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class ModStructures {
	/**
	 * The structure and its set share the path "crimson_hut" in different registries, while the
	 * pool is "crimson_hut_pool"; CRIMSON_HUT_LOCATION is turned into the string
	 * "magmaticfireflies:crimson_hut" as the template id for the pool element.
	 */
	public static final ResourceKey<Structure> CRIMSON_HUT_STRUCTURE = createStructureKey("crimson_hut");
	private static final ResourceKey<StructureSet> CRIMSON_HUT_SET = createStructureSetKey("crimson_hut");
	private static final ResourceKey<StructureTemplatePool> CRIMSON_HUT_START_POOL = createTemplatePoolKey("crimson_hut_pool");
	public static final Identifier CRIMSON_HUT_LOCATION = Identifier.fromNamespaceAndPath("magmaticfireflies", "crimson_hut");

	public static final ResourceKey<Structure> WARPED_HUT_STRUCTURE = createStructureKey("warped_hut");
	private static final ResourceKey<StructureSet> WARPED_HUT_SET = createStructureSetKey("warped_hut");
	private static final ResourceKey<StructureTemplatePool> WARPED_HUT_START_POOL = createTemplatePoolKey("warped_hut_pool");
	public static final Identifier WARPED_HUT_LOCATION = Identifier.fromNamespaceAndPath("magmaticfireflies", "warped_hut");

	/**
	 * The supplier returns the structure type already held in NetherHouseStructure.TYPE and
	 * registers it under "nether_house_structures".
	 */
	public static final Supplier<StructureType<NetherHouseStructure>> NETHER_HOUSE_STRUCTURES = MagmaticFireflies.PLATFORM.registerStructureType(
			"nether_house_structures", () -> NetherHouseStructure.TYPE
	);

	public static void bootstrapStructureSet(BootstrapContext<StructureSet> context) {
		HolderGetter<Structure> structures = context.lookup(Registries.STRUCTURE);

		// Spacing 20 and separation 6 give one placement attempt per 20×20-chunk cell, at an
		// offset of 0 to 13 chunks (20 − 6 − 1) on each axis, drawn uniformly because the spread
		// is LINEAR; the two huts use different salts so their grids don't coincide.
		context.register(CRIMSON_HUT_SET, new StructureSet(structures.getOrThrow(CRIMSON_HUT_STRUCTURE),
				new RandomSpreadStructurePlacement(20, 6, RandomSpreadType.LINEAR, 161302719)));
		context.register(WARPED_HUT_SET, new StructureSet(structures.getOrThrow(WARPED_HUT_STRUCTURE),
				new RandomSpreadStructurePlacement(20, 6, RandomSpreadType.LINEAR, 173236370)));
	}

	public static void bootstrapTemplatePool(BootstrapContext<StructureTemplatePool> context) {
		HolderGetter<StructureTemplatePool> pools = context.lookup(Registries.TEMPLATE_POOL);

		// Each pool falls back to Pools.EMPTY and holds one element with weight 1, so that
		// template is always chosen; RIGID keeps it unbent instead of following the terrain.
		context.register(CRIMSON_HUT_START_POOL, new StructureTemplatePool(pools.getOrThrow(Pools.EMPTY),
				List.of(Pair.of(SinglePoolElement.single(CRIMSON_HUT_LOCATION.toString()).apply(StructureTemplatePool.Projection.RIGID), 1))));
		context.register(WARPED_HUT_START_POOL, new StructureTemplatePool(pools.getOrThrow(Pools.EMPTY),
				List.of(Pair.of(SinglePoolElement.single(WARPED_HUT_LOCATION.toString()).apply(StructureTemplatePool.Projection.RIGID), 1))));
	}

	public static void bootstrapStructure(BootstrapContext<Structure> context) {
		HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);
		HolderGetter<StructureTemplatePool> pools = context.lookup(Registries.TEMPLATE_POOL);

		// The crimson hut may only start in crimson forest, has no spawn overrides, generates in
		// the surface-structure step without terrain adjustment, and is given a uniform height
		// from absolute Y 32 to 2 below the top of the world.
		context.register(CRIMSON_HUT_STRUCTURE, new NetherHouseStructure(
				new Structure.StructureSettings(HolderSet.direct(biomes.getOrThrow(Biomes.CRIMSON_FOREST)), Map.of(),
						GenerationStep.Decoration.SURFACE_STRUCTURES, TerrainAdjustment.NONE), pools.getOrThrow(CRIMSON_HUT_START_POOL),
				Optional.empty(), UniformHeight.of(VerticalAnchor.absolute(32), VerticalAnchor.belowTop(2)),
				new WeightedStateProvider(
						WeightedList.<BlockState>builder()
								.add(Blocks.NETHER_BRICKS.defaultBlockState(), 10)
								.add(Blocks.CRACKED_NETHER_BRICKS.defaultBlockState(), 1)
				)
		));
		// Identical to the crimson entry except for the warped forest biome and the warped start
		// pool.
		context.register(WARPED_HUT_STRUCTURE, new NetherHouseStructure(
				new Structure.StructureSettings(HolderSet.direct(biomes.getOrThrow(Biomes.WARPED_FOREST)), Map.of(),
						GenerationStep.Decoration.SURFACE_STRUCTURES, TerrainAdjustment.NONE), pools.getOrThrow(WARPED_HUT_START_POOL),
				Optional.empty(), UniformHeight.of(VerticalAnchor.absolute(32), VerticalAnchor.belowTop(2)),
				new WeightedStateProvider(
						WeightedList.<BlockState>builder()
								.add(Blocks.NETHER_BRICKS.defaultBlockState(), 10)
								.add(Blocks.CRACKED_NETHER_BRICKS.defaultBlockState(), 1)
				)
		));
	}

	/**
	 * The three key helpers build identifiers in the "magmaticfireflies" namespace and differ only
	 * in the target registry.
	 */
	private static ResourceKey<StructureSet> createStructureSetKey(String name) {
		return ResourceKey.create(Registries.STRUCTURE_SET, Identifier.fromNamespaceAndPath("magmaticfireflies", name));
	}
	private static ResourceKey<Structure> createStructureKey(String name) {
		return ResourceKey.create(Registries.STRUCTURE, Identifier.fromNamespaceAndPath("magmaticfireflies", name));
	}
	private static ResourceKey<StructureTemplatePool> createTemplatePoolKey(String name) {
		return ResourceKey.create(Registries.TEMPLATE_POOL, Identifier.fromNamespaceAndPath("magmaticfireflies", name));
	}

	public static void init() {}
}
