/*
 * Declares placed-feature keys in the magmaticfireflies namespace, and in bootstrap binds each key
 * to a configured feature and an ordered list of placement modifiers. bootstrap runs against a
 * data-generation bootstrap context. It resolves every configured feature through the context
 * lookup, so each ModConfiguredFeatures key it uses must already be registered, or getOrThrow
 * fails. Most entries share one of three modifier lists. The geode and mauveine entries pass their
 * own modifiers through the varargs overload or an inline list.
 */
package net.telnedex.magmaticfireflies.items;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountOnEveryLayerPlacement;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class ModPlacedFeatures {

    public static final ResourceKey<PlacedFeature> PALISTROM_FUNGUS_WARPED_SOIL_PLACED_KEY = createKey("palistrom_fungus_warped_soil_placed");
    public static final ResourceKey<PlacedFeature> PALISTROM_FUNGUS_CRIMSON_SOIL_PLACED_KEY = createKey("palistrom_fungus_crimson_soil_placed");
    public static final ResourceKey<PlacedFeature> PALISTROM_FUNGUS_MAUVEINE_SOIL_PLACED_KEY = createKey("palistrom_fungus_mauveine_soil_placed");
    public static final ResourceKey<PlacedFeature> HUGE_GOLDEN_MUSHROOM_PLACED_KEY = createKey("huge_golden_mushroom_placed");
    public static final ResourceKey<PlacedFeature> PALISTROM_FUNGUS_PLACED_KEY = createKey("palistrom_fungus_placed");
    public static final ResourceKey<PlacedFeature> GOLDEN_MUSHROOM_PLACED_KEY = createKey("nether_golden_mushroom_placed");
    public static final ResourceKey<PlacedFeature> PURPLE_MUSHROOM_PLACED_KEY = createKey("purple_mushroom_placed");
    /**
     * The registered path is inferno_wistera, without the _placed suffix most keys carry, and data
     * files must match it.
     */
    public static final ResourceKey<PlacedFeature> INFERNO_WISTERA_PLACED_KEY = createKey("inferno_wistera");
    public static final ResourceKey<PlacedFeature> TARPARZ_GEODE_PLACED_KEY = createKey("tarparz_geode_placed");
    public static final ResourceKey<PlacedFeature> LARGE_TARPARZ_CLUSTER_PLACED_KEY = createKey("large_tarparz_cluster_placed");
    public static final ResourceKey<PlacedFeature> SMALL_TARPARZ_CLUSTER_PLACED_KEY = createKey("small_tarparz_cluster_placed");
    public static final ResourceKey<PlacedFeature> MAGMATIC_SHELL_PLACED_KEY = createKey("magmatic_shell_placed");
    public static final ResourceKey<PlacedFeature> MAUVEINE_VINES_PLACED_KEY = createKey("mauveine_vines_placed");
	public static final ResourceKey<PlacedFeature> TALL_MAUVEINE_PLACED_KEY = createKey("tall_mauveine_placed");
	public static final ResourceKey<PlacedFeature> MAUVEINE_ROOTS_PLACED_KEY = createKey("mauveine_roots_placed");
    public static final ResourceKey<PlacedFeature> BOILING_WATER_LAKE = createKey("boiling_water_lake");

    /**
     * Modifiers run in order: one candidate per vertical layer of the chunk, each then kept with a
     * 1 in 4 chance, then dropped unless the biome lists this feature.
     */
    private static final List<PlacementModifier> RARE_NETHER_LIST = List.of(CountOnEveryLayerPlacement.of(1), RarityFilter.onAverageOnceEvery(4), BiomeFilter.biome());
    /**
     * Fourteen candidates per layer with no rarity step, so features using this list come out far
     * denser than those on the rare list.
     */
    private static final List<PlacementModifier> COMMON_NETHER_LIST = List.of(CountOnEveryLayerPlacement.of(14), BiomeFilter.biome());
    /**
     * A rarity of 1 always passes, FULL_RANGE picks a height across the whole world, and
     * countExtra(6, 0.1F, 1) yields 6 copies, or 7 with a one in ten chance.
     */
    private static final List<PlacementModifier> SHELL_LIST =
            List.of(RarityFilter.onAverageOnceEvery(1), PlacementUtils.FULL_RANGE, PlacementUtils.countExtra(6, 0.1F, 1), BiomeFilter.biome());

    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        // Later getOrThrow calls throw if a configured-feature key is absent from this lookup.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        //Nether fungus
        register(context, PALISTROM_FUNGUS_WARPED_SOIL_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.PALISTROM_FUNGUS_WARPED_SOIL_KEY), RARE_NETHER_LIST);
        register(context, PALISTROM_FUNGUS_CRIMSON_SOIL_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.PALISTROM_FUNGUS_CRIMSON_SOIL_KEY), RARE_NETHER_LIST);
        // Mauveine soil uses the dense common list, while the other fungus variants use the rare
        // one.
        register(context, PALISTROM_FUNGUS_MAUVEINE_SOIL_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.PALISTROM_FUNGUS_MAUVEINE_SOIL_KEY), COMMON_NETHER_LIST);
        register(context, PALISTROM_FUNGUS_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.PALISTROM_FUNGUS_KEY), RARE_NETHER_LIST);
        register(context, GOLDEN_MUSHROOM_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.NETHER_GOLDEN_MUSHROOM_KEY), RARE_NETHER_LIST);
        register(context, INFERNO_WISTERA_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.INFERNO_WISTERA_KEY), RARE_NETHER_LIST);
        register(context, PURPLE_MUSHROOM_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.PURPLE_MUSHROOM_KEY), RARE_NETHER_LIST);

        register(context, MAGMATIC_SHELL_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.MAGMATIC_SHELL_KEY), SHELL_LIST);

        // On average one chunk in 50 gets an attempt, placed at a random spot within the chunk and
        // at a uniform height from 6 above the bottom to 20 below the top.
        register(context, TARPARZ_GEODE_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.TARPARZ_GEODE_KEY),
                List.of(RarityFilter.onAverageOnceEvery(50), InSquarePlacement.spread(), 
                		HeightRangePlacement.uniform(VerticalAnchor.aboveBottom(6), VerticalAnchor.belowTop(20)), BiomeFilter.biome())
        );

        register(context, SMALL_TARPARZ_CLUSTER_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.SMALL_TARPARZ_CLUSTER_KEY), RARE_NETHER_LIST);

        register(context, LARGE_TARPARZ_CLUSTER_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.LARGE_TARPARZ_CLUSTER_KEY), RARE_NETHER_LIST);

        register(context, HUGE_GOLDEN_MUSHROOM_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.HUGE_GOLDEN_MUSHROOM_KEY), RARE_NETHER_LIST);

        // Forty attempts per chunk, each spread horizontally within the chunk and placed at any
        // height.
        register(context, MAUVEINE_VINES_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.MAUVEINE_VINES_KEY),
        		CountPlacement.of(40), InSquarePlacement.spread(), PlacementUtils.FULL_RANGE, BiomeFilter.biome());
        
        register(context, TALL_MAUVEINE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.TALL_MAUVEINE_KEY),
        		CountPlacement.of(40), InSquarePlacement.spread(), PlacementUtils.FULL_RANGE, BiomeFilter.biome());
        
        // Same count and height range as the vines, but with no InSquarePlacement step.
        register(context, MAUVEINE_ROOTS_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.MAUVEINE_ROOTS_KEY),
        		CountPlacement.of(40), PlacementUtils.FULL_RANGE, BiomeFilter.biome());

	    // Uses the common list, so 14 candidates per layer before the biome check.
	    register(context, BOILING_WATER_LAKE, configuredFeatures.getOrThrow(ModConfiguredFeatures.BOILING_WATER_LAKE), COMMON_NETHER_LIST);
    }

    /**
     * For example, createKey("tarparz_geode_placed") gives magmaticfireflies:tarparz_geode_placed
     * in the placed-feature registry.
     */
    public static ResourceKey<PlacedFeature> createKey(String pName) {
        return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath("magmaticfireflies", pName));
    }

    /**
     * Used for the shared lists; List.copyOf gives the PlacedFeature an unmodifiable list and
     * throws on null elements.
     */
    private static void register(BootstrapContext<PlacedFeature> pContext, ResourceKey<PlacedFeature> pKey,
                                 Holder<ConfiguredFeature<?, ?>> pConfiguration, List<PlacementModifier> pModifier) {
        pContext.register(pKey, new PlacedFeature(pConfiguration, List.copyOf(pModifier)));
    }

    /**
     * Varargs overload for one-off sequences; modifiers are applied in the order they are passed.
     */
    private static void register(BootstrapContext<PlacedFeature> pContext, ResourceKey<PlacedFeature> pKey,
                                 Holder<ConfiguredFeature<?, ?>> pConfiguration, PlacementModifier... pModifier) {
        pContext.register(pKey, new PlacedFeature(pConfiguration, List.of(pModifier)));
    }
}
