// Stand-in for Minecraft's net.minecraft.data.worldgen.BiomeDefaultFeatures.
package net.minecraft.data.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

public class BiomeDefaultFeatures {
    public static void addNetherDefaultOres(BiomeGenerationSettings.Builder builder) {
        for (String ore : new String[]{"ore_gravel_nether", "ore_blackstone", "ore_gold_nether", "ore_quartz_nether", "ore_ancient_debris_large", "ore_debris_small"}) {
            builder.addFeature(GenerationStep.Decoration.UNDERGROUND_DECORATION, ResourceKey.create(Registries.PLACED_FEATURE, Identifier.withDefaultNamespace(ore)));
        }
    }
}
