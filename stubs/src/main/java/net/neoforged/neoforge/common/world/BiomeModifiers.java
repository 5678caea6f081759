// Stand-in for NeoForge's net.neoforged.neoforge.common.world.BiomeModifiers.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifiers {
    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step) implements BiomeModifier {
        @Override
        public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
            if (phase == Phase.ADD && biomes.contains(biome)) {
                features.forEach(feature -> builder.getGenerationSettings().addFeature(step, feature));
            }
        }

        @Override
        public MapCodec<? extends BiomeModifier> codec() {
            // This unit codec encodes no fields, unlike NeoForge's codec for biomes, features and
            // step.
            return MapCodec.unit(this);
        }
    }
}
