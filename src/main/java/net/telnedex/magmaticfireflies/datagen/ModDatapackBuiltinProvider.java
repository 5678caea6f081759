/*
 * Holds the RegistrySetBuilder that DataGenerators passes to the data-gathering event. It pairs
 * each datapack registry (configured and placed features, biomes, biome modifiers, damage types,
 * structures, structure sets, template pools) with the bootstrap that fills it. The biome modifier
 * bootstrap lives here: it looks up biomes and placed features in the registries being built,
 * attaches features to vanilla Nether biomes and the mod's forest, then adds the firefly spawn
 * modifier. The keys are declared after BUILDER, which works because the method references run
 * only when the builder is built, after class initialization has finished.
 */
package net.telnedex.magmaticfireflies.datagen;

import net.telnedex.magmaticfireflies.init.ModBiomes;
import net.telnedex.magmaticfireflies.init.ModDamageTypes;
import net.telnedex.magmaticfireflies.init.ModStructures;
import net.telnedex.magmaticfireflies.items.ModConfiguredFeatures;
import net.telnedex.magmaticfireflies.items.ModPlacedFeatures;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModDatapackBuiltinProvider {
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, ModPlacedFeatures::bootstrap)
            .add(Registries.BIOME, ModBiomes::bootstrap)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ModDatapackBuiltinProvider::bootstrapBiomeModifiers)
            .add(Registries.DAMAGE_TYPE, ModDamageTypes::bootstrap)
            .add(Registries.STRUCTURE, ModStructures::bootstrapStructure)
            .add(Registries.STRUCTURE_SET, ModStructures::bootstrapStructureSet)
            .add(Registries.TEMPLATE_POOL, ModStructures::bootstrapTemplatePool);

    /**
     * Each key's name becomes the biome modifier's path under the magmaticfireflies namespace,
     * e.g. magmaticfireflies:add_fireflies for FIREFLIES, so renaming one changes the generated
     * file.
     */
    private static final ResourceKey<BiomeModifier> PALISTROM_FUNGUS_CRIMSON_SOIL = createBiomeModifierKey("add_huge_plaistrom_fungus_crimson_soil");
    private static final ResourceKey<BiomeModifier> PALISTROM_FUNGUS_WARPED_SOIL = createBiomeModifierKey("add_huge_plaistrom_fungus_warped_soil");
    private static final ResourceKey<BiomeModifier> MAGMATIC_SHELL = createBiomeModifierKey("add_magmatic_shell");
    private static final ResourceKey<BiomeModifier> GOLDEN_MUSHROOM = createBiomeModifierKey("add_golden_mushroom");
    private static final ResourceKey<BiomeModifier> PALISTROM_FUNGUS = createBiomeModifierKey("add_palistrom_fungus");
    private static final ResourceKey<BiomeModifier> PURPLE_MUSHROOM = createBiomeModifierKey("add_purple_mushroom");
    private static final ResourceKey<BiomeModifier> FIREFLIES = createBiomeModifierKey("add_fireflies");

    /**
     * getOrThrow fails the generation run if a biome or placed feature key is not registered in
     * the set being built, so every placed feature key used below must be bootstrapped by
     * ModPlacedFeatures.
     */
    private static void bootstrapBiomeModifiers(final BootstrapContext<BiomeModifier> context) {
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);

        // Every feature modifier here uses the vegetal decoration step; magmatic shells are placed
        // only in basalt deltas.
        context.register(MAGMATIC_SHELL,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct((biomes.getOrThrow(Biomes.BASALT_DELTAS))),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.MAGMATIC_SHELL_PLACED_KEY)),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );

        // The crimson-soil and warped-soil fungus variants each go only into the forest that
        // matches their soil.
        context.register(PALISTROM_FUNGUS_CRIMSON_SOIL,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(Biomes.CRIMSON_FOREST)),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.PALISTROM_FUNGUS_CRIMSON_SOIL_PLACED_KEY)),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );

        context.register(PALISTROM_FUNGUS_WARPED_SOIL,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct((biomes.getOrThrow(Biomes.WARPED_FOREST))),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.PALISTROM_FUNGUS_WARPED_SOIL_PLACED_KEY)),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );

        // This overload resolves each biome key through getOrThrow. Together with the entries
        // around it, a crimson forest ends up with three added features: the crimson-soil fungus,
        // this general fungus and the golden mushroom.
        context.register(PALISTROM_FUNGUS,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes::getOrThrow, Biomes.CRIMSON_FOREST, Biomes.WARPED_FOREST, ModBiomes.MAUVEINE_FOREST),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.PALISTROM_FUNGUS_PLACED_KEY)),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );

        context.register(GOLDEN_MUSHROOM,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes::getOrThrow, Biomes.CRIMSON_FOREST, ModBiomes.MAUVEINE_FOREST),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.GOLDEN_MUSHROOM_PLACED_KEY)),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );

        context.register(PURPLE_MUSHROOM,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes::getOrThrow, Biomes.WARPED_FOREST, ModBiomes.MAUVEINE_FOREST),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.PURPLE_MUSHROOM_PLACED_KEY)),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );

        // The firefly modifier has no biome set here; FireflyAddingModifier decides for each biome
        // itself, so only its singleton is registered.
        context.register(FIREFLIES, FireflyAddingModifier.INSTANCE);
    }

    /**
     * Builds a key in NeoForge's biome modifier registry; for example, the name
     * add_golden_mushroom gives magmaticfireflies:add_golden_mushroom.
     */
    private static ResourceKey<BiomeModifier> createBiomeModifierKey(final String name) {
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, Identifier.fromNamespaceAndPath("magmaticfireflies", name));
    }
}
