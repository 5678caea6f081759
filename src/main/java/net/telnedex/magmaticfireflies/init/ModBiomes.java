/*
 * Builds the data-driven definition of one custom biome, mauveine_forest, and registers it during
 * bootstrap. bootstrap takes the placed-feature and configured-carver lookups from the context and
 * passes them to mauveineForest. mauveineForest fills a generation settings builder with a nether
 * cave carver, the default nether ores and the mod's lakes, clusters and vegetation. It then takes
 * a builder from baseBiome, which fixes the climate and water colour, and sets fog, music,
 * particles and sounds on it as environment attributes. createKey supplies the resource key that
 * ties the registered biome to its id.
 */
package net.telnedex.magmaticfireflies.init;

import java.util.List;
import java.util.Optional;

import net.telnedex.magmaticfireflies.items.ModPlacedFeatures;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.Carvers;
import net.minecraft.data.worldgen.placement.MiscOverworldPlacements;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.attribute.AmbientAdditionsSettings;
import net.minecraft.world.attribute.AmbientMoodSettings;
import net.minecraft.world.attribute.AmbientParticle;
import net.minecraft.world.attribute.AmbientSounds;
import net.minecraft.world.attribute.BackgroundMusic;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ModBiomes {

    /**
     * Key in the mod's namespace; bootstrap registers the biome under this same key, so other code
     * can refer to the biome through it.
     */
    public static final ResourceKey<Biome> MAUVEINE_FOREST = createKey("mauveine_forest");


    /**
     * The two lookups let the generation builder turn the feature and carver keys used below into
     * holders, so those keys are resolved against the registries this context exposes.
     */
    public static void bootstrap(BootstrapContext<Biome> context){
        context.register(MAUVEINE_FOREST, mauveineForest(context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER)));
    }

    /**The biome generation
     * As of now The Mauveine forest generates boiling water lakes and some tarparz ore
     * */
    private static Biome mauveineForest(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {
        // Built with nothing added, so the biome has no mob spawn entries at all.
        MobSpawnSettings mobSpawnSettings = new MobSpawnSettings.Builder().build();

        // The builder keeps both lookups for the later addFeature calls; the nether cave carver is
        // the only carver added.
        BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings.Builder(placedFeatures, worldCarvers).addCarver(Carvers.NETHER_CAVE);

        //Adding the default nether ores
        BiomeDefaultFeatures.addNetherDefaultOres(biomeGenerationSettings);

        //Biome Generation, The features of the biome such as what ores to add, what features to generate (trees, lakes, rocks, etc)
        biomeGenerationSettings

                //Adds Boiling Water Lake
                .addFeature(GenerationStep.Decoration.LAKES, ModPlacedFeatures.BOILING_WATER_LAKE)

                //Adds Tarparz as clusters to the biome underground
                .addFeature(GenerationStep.Decoration.UNDERGROUND_DECORATION, ModPlacedFeatures.LARGE_TARPARZ_CLUSTER_PLACED_KEY)

                //Adds Huge golden mushroom as clusters to the biome underground
                .addFeature(GenerationStep.Decoration.UNDERGROUND_DECORATION, ModPlacedFeatures.HUGE_GOLDEN_MUSHROOM_PLACED_KEY)

                //Adds Inferno Wistera as clusters to the biome underground
                .addFeature(GenerationStep.Decoration.UNDERGROUND_DECORATION, ModPlacedFeatures.INFERNO_WISTERA_PLACED_KEY)

                //Adds Trees
                .addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.PALISTROM_FUNGUS_MAUVEINE_SOIL_PLACED_KEY)

                //Adds Roots
                .addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.MAUVEINE_ROOTS_PLACED_KEY)

                //Adds Vines
                .addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.MAUVEINE_VINES_PLACED_KEY)

                //Adds tall flowers
                .addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.TALL_MAUVEINE_PLACED_KEY)

                //Adds lava springs
                .addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, MiscOverworldPlacements.SPRING_LAVA);


        // Fog colour, warped forest music, two spore particle kinds and warped forest ambience are
        // layered onto the shared base builder. The spawn and generation settings are attached
        // last, and build produces the finished biome.
        return baseBiome()
                .setAttribute(EnvironmentAttributes.FOG_COLOR,0x5F3369)
                .setAttribute(EnvironmentAttributes.BACKGROUND_MUSIC,
                        new BackgroundMusic(SoundEvents.MUSIC_BIOME_WARPED_FOREST))
                .setAttribute(EnvironmentAttributes.AMBIENT_PARTICLES,
                        List.of(
                                new AmbientParticle(ParticleTypes.WARPED_SPORE, 0.01428f),
                                new AmbientParticle(ParticleTypes.CRIMSON_SPORE, 0.025f)
                        )
                )
                .setAttribute(EnvironmentAttributes.AMBIENT_SOUNDS,
                        new AmbientSounds(
                                Optional.of(SoundEvents.AMBIENT_WARPED_FOREST_LOOP),
                                Optional.of(new AmbientMoodSettings(SoundEvents.AMBIENT_WARPED_FOREST_MOOD, 6000, 8, 2.0)),
                                List.of(new AmbientAdditionsSettings(SoundEvents.AMBIENT_WARPED_FOREST_ADDITIONS, 0.0111))
                        )
                ).mobSpawnSettings(mobSpawnSettings).generationSettings(biomeGenerationSettings.build()).build();
    }

    /**Base Settings for the biome, What are the biome stats and what are the color properties*/
    private static Biome.BiomeBuilder baseBiome(){
        // No precipitation, temperature 2 and downfall 0 make a hot, dry climate; only the water
        // colour is set in the special effects.
        return new Biome.BiomeBuilder().hasPrecipitation(false).temperature(2f).downfall(0f).specialEffects((new BiomeSpecialEffects.Builder()).waterColor(0x3F76E4).build());
    }


    private static ResourceKey<Biome> createKey(String name) {
        // Every key goes into the biome registry under the magmaticfireflies namespace, so
        // "mauveine_forest" becomes magmaticfireflies:mauveine_forest.
        return ResourceKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath("magmaticfireflies", name));
    }
}
