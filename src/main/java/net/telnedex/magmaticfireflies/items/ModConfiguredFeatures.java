/*
 * Defines the mod's configured features for data generation. Each feature has a key in the
 * magmaticfireflies namespace, and a bootstrap binds each key to a feature and its configuration.
 * Small helpers build the recurring pieces: a single-block state provider, a simple block feature,
 * a huge palistrom fungus on a given soil, the golden mushroom settings and the weighted shell
 * list. register wraps each pair into a ConfiguredFeature. Other code refers to these keys; for
 * example, the palistrom fungus block grows into the mauveine-soil one.
 */
package net.telnedex.magmaticfireflies.items;

import java.util.List;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.telnedex.magmaticfireflies.init.ModLootTables;
import net.telnedex.magmaticfireflies.world.features.BoilingWaterLakeFeature;
import net.telnedex.magmaticfireflies.world.features.GoldenMushroomConfiguration;
import net.telnedex.magmaticfireflies.world.features.MauveinePlantConfiguration;
import net.telnedex.magmaticfireflies.world.features.ShellConfiguration;
import net.telnedex.magmaticfireflies.world.features.SmallClusterConfiguration;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.random.WeightedList;
import net.minecraft.util.valueproviders.UniformFloat;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeCrackSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.HugeFungusConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.LargeDripstoneConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;

public class ModConfiguredFeatures {

    public static final ResourceKey<ConfiguredFeature<?, ?>> PALISTROM_FUNGUS_WARPED_SOIL_KEY = createKey("palistrom_fungus_warped_soil");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PALISTROM_FUNGUS_CRIMSON_SOIL_KEY = createKey("palistrom_fungus_crimson_soil");
    /**
     * Used by ModBlocks.PALISTROM_FUNGUS as the feature it grows into.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> PALISTROM_FUNGUS_MAUVEINE_SOIL_KEY = createKey("palistrom_fungus_mauveine_soil");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PALISTROM_FUNGUS_KEY = createKey("palistrom_fungus");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_GOLDEN_MUSHROOM_KEY = createKey("nether_golden_mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> INFERNO_WISTERA_KEY = createKey("inferno_wistera");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PURPLE_MUSHROOM_KEY = createKey("purple_mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MAGMATIC_SHELL_KEY = createKey("magmatic_shell");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TARPARZ_GEODE_KEY = createKey("tarparz_geode");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_TARPARZ_CLUSTER_KEY = createKey("small_tarparz_cluster");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LARGE_TARPARZ_CLUSTER_KEY = createKey("large_tarparz_cluster");
    public static final ResourceKey<ConfiguredFeature<?, ?>> HUGE_GOLDEN_MUSHROOM_KEY = createKey("huge_golden_mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> HUGE_GOLDEN_MUSHROOM_PLANTED_KEY = createKey("huge_golden_mushroom_planted");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MAUVEINE_VINES_KEY = createKey("mauveine_vines");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TALL_MAUVEINE_KEY = createKey("tall_mauveine");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MAUVEINE_ROOTS_KEY = createKey("mauveine_roots");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BOILING_WATER_LAKE = createKey("boiling_water_lake");

    /**
     * Each of the seventeen keys above is registered exactly once here; a key left out would have
     * no configured feature in the generated data.
     */
    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        //Huge palistrom fungi on each nylium
        hugePalistromFungus(context, PALISTROM_FUNGUS_WARPED_SOIL_KEY, Blocks.WARPED_NYLIUM);
        // The three huge fungus variants differ only in the soil state.
        hugePalistromFungus(context, PALISTROM_FUNGUS_CRIMSON_SOIL_KEY, Blocks.CRIMSON_NYLIUM);
        hugePalistromFungus(context, PALISTROM_FUNGUS_MAUVEINE_SOIL_KEY, ModBlocks.MAUVEINE_NYLIUM.get());

        //Single plants
        plant(context, PALISTROM_FUNGUS_KEY, ModBlocks.PALISTROM_FUNGUS.get());
        // Single-block features, each placing the plant's default state.
        plant(context, NETHER_GOLDEN_MUSHROOM_KEY, ModBlocks.GOLDEN_MUSHROOM.get());
        plant(context, INFERNO_WISTERA_KEY, ModBlocks.INFERNO_WISTERA.get());
        plant(context, PURPLE_MUSHROOM_KEY, ModBlocks.PURPLE_MUSHROOM.get());

        // The same feature twice, differing only in the planted flag of the configuration.
        register(context, HUGE_GOLDEN_MUSHROOM_KEY, ModFeatures.HUGE_GOLDEN_MUSHROOM_FEATURE.get(), goldenMushroom(false));
        register(context, HUGE_GOLDEN_MUSHROOM_PLANTED_KEY, ModFeatures.HUGE_GOLDEN_MUSHROOM_FEATURE.get(), goldenMushroom(true));

        // The vines configuration gets two blocks, the vines and the vines plant, while the tall
        // fern and the roots below use the single-block constructor. All three pass 8 and 4.
        register(context, MAUVEINE_VINES_KEY, ModFeatures.MAUVEINE_PLANT_FEATURE.get(),
                new MauveinePlantConfiguration(simple(ModBlocks.MAUVEINE_VINES.get()), simple(ModBlocks.MAUVEINE_VINES_PLANT.get()), 8, 4));
        register(context, TALL_MAUVEINE_KEY, ModFeatures.MAUVEINE_PLANT_FEATURE.get(), new MauveinePlantConfiguration(simple(ModBlocks.TALL_MAUVEINE_FERN.get()), 8, 4));
        register(context, MAUVEINE_ROOTS_KEY, ModFeatures.MAUVEINE_PLANT_FEATURE.get(), new MauveinePlantConfiguration(simple(ModBlocks.MAUVEINE_ROOTS.get()), 8, 4));

        //Shells, alone or in boiling water lakes
        register(context, MAGMATIC_SHELL_KEY, ModFeatures.SIMPLE_SHELL_FEATURE.get(), shells());
        // The lake takes, in order, the boiling water liquid block, basalt, mauveine nylium and
        // the same shell configuration as the standalone shell feature.
        register(context, BOILING_WATER_LAKE, ModFeatures.BOILING_WATER_LAKE_FEATURE.get(), new BoilingWaterLakeFeature.Configuration(
                simple(ModFluids.BOILING_WATER_LIQUID_BLOCK.get()), simple(Blocks.BASALT), simple(ModBlocks.MAUVEINE_NYLIUM.get()), shells()));

        //Tarparz
        register(context, SMALL_TARPARZ_CLUSTER_KEY, ModFeatures.SMALL_TARPARZ_FEATURE.get(), new SmallClusterConfiguration(
                simple(ModBlocks.TARPARZ_CLUSTER.get()), simple(ModBlocks.LARGE_TARPARZ_BUD.get()), simple(ModBlocks.MEDIUM_TARPARZ_BUD.get()), simple(ModBlocks.SMALL_TARPARZ_BUD.get())));
        // Reuses vanilla's large dripstone record. In its field order: search range 30, column
        // radius 3 to 19, height scale 0.4 to 2.0, radius-to-height ratio 0.33, stalactite
        // bluntness 0.3 to 0.9, stalagmite bluntness 0.4 to 1.0, wind speed 0 to 0.3, minimum
        // radius for wind 4, and minimum bluntness for wind 0.6.
        register(context, LARGE_TARPARZ_CLUSTER_KEY, ModFeatures.LARGE_TARPARZ_FEATURE.get(), new LargeDripstoneConfiguration(30, UniformInt.of(3, 19),
                UniformFloat.of(0.4F, 2.0F), 0.33F, UniformFloat.of(0.3F, 0.9F), UniformFloat.of(0.4F, 1.0F), UniformFloat.of(0.0F, 0.3F), 4, 0.6F));
        // Vanilla geode with an air filling, a tarparz block inner layer with budding tarparz as
        // its alternate, a blackstone middle layer and a basalt outer layer. The four buds are the
        // crystals placed on the inner wall, listed from small bud to full cluster. Layer radii
        // grow 1.7, 2.2, 3.2 and 4.2 from filling to outer, and the crack chance is 0.95. Inner
        // blocks have a 35% chance to be budding and each spot an 8.3% chance of a bud, and buds
        // need a budding block.
        register(context, TARPARZ_GEODE_KEY, Feature.GEODE, new GeodeConfiguration(
                new GeodeBlockSettings(simple(Blocks.AIR), simple(ModBlocks.TARPARZ_BLOCK.get()), simple(ModBlocks.BUDDING_TARPARZ.get()),
                        simple(Blocks.BLACKSTONE), simple(Blocks.BASALT),
                        List.of(ModBlocks.SMALL_TARPARZ_BUD.get().defaultBlockState(), ModBlocks.MEDIUM_TARPARZ_BUD.get().defaultBlockState(),
                                ModBlocks.LARGE_TARPARZ_BUD.get().defaultBlockState(), ModBlocks.TARPARZ_CLUSTER.get().defaultBlockState()),
                        BlockTags.FEATURES_CANNOT_REPLACE, BlockTags.GEODE_INVALID_BLOCKS),
                new GeodeLayerSettings(1.7D, 2.2D, 3.2D, 4.2D), new GeodeCrackSettings(0.95D, 2.0D, 2),
                0.35D, 0.083D, true, UniformInt.of(4, 6), UniformInt.of(3, 4), UniformInt.of(1, 2), -16, 16, 0.05D, 1));
    }

    public static ResourceKey<ConfiguredFeature<?, ?>> createKey(String name) {
        // For example createKey("tarparz_geode") names magmaticfireflies:tarparz_geode in the
        // configured feature registry.
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.fromNamespaceAndPath("magmaticfireflies", name));
    }

    private static void hugePalistromFungus(BootstrapContext<ConfiguredFeature<?, ?>> context, ResourceKey<ConfiguredFeature<?, ?>> key, Block soil) {
        // Vanilla huge fungus record: the given soil as base, palistrom stem, palistrom wart cap,
        // shroomlight decoration, any replaceable block may be overwritten, and planted set to
        // false.
        register(context, key, Feature.HUGE_FUNGUS, new HugeFungusConfiguration(soil.defaultBlockState(), ModBlocks.PALISTROM_STEM.get().defaultBlockState(),
                ModBlocks.PALISTROM_WART_BLOCK.get().defaultBlockState(), Blocks.SHROOMLIGHT.defaultBlockState(), BlockPredicate.replaceable(), false));
    }

    private static void plant(BootstrapContext<ConfiguredFeature<?, ?>> context, ResourceKey<ConfiguredFeature<?, ?>> key, Block plant) {
        register(context, key, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(simple(plant)));
    }

    private static GoldenMushroomConfiguration goldenMushroom(boolean planted) {
        // The mushroom stem, the golden mushroom cap block and the small golden mushroom, plus the
        // planted flag.
        return new GoldenMushroomConfiguration(simple(Blocks.MUSHROOM_STEM), simple(ModBlocks.GOLDEN_MUSHROOM_BLOCK.get()), ModBlocks.GOLDEN_MUSHROOM.get(), planted);
    }

    private static ShellConfiguration shells() {
        // The weights 8, 4, 2 and 1 sum to 15. A very small shell is therefore picked 8/15 of the
        // time (about 53%) and a big one 1/15 (about 7%). The loot table and the last three values
        // follow.
        return new ShellConfiguration(new WeightedStateProvider(WeightedList.<BlockState>builder()
                .add(ModBlocks.VERY_SMALL_MAGMATIC_SHELL.get().defaultBlockState(), 8)
                .add(ModBlocks.SMALL_MAGMATIC_SHELL.get().defaultBlockState(), 4)
                .add(ModBlocks.MEDIUM_MAGMATIC_SHELL.get().defaultBlockState(), 2)
                .add(ModBlocks.BIG_MAGMATIC_SHELL.get().defaultBlockState(), 1)),
                ModLootTables.MAGMATIC_SHELL_LOOT, 0L, 0.5F, 1.0F);
    }

    /**
     * A provider that always gives the block's default state.
     */
    private static BlockStateProvider simple(Block block) {
        return BlockStateProvider.simple(block);
    }

    /**
     * The bounds tie the configuration type to the feature's, so a mismatched pair doesn't
     * compile.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstrapContext<ConfiguredFeature<?, ?>> context,
                                                                                       ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        context.register(key, new ConfiguredFeature<>(feature, configuration));
    }
}
