// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeGenerationSettings (features per step and carvers, as holders).
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    private final List<Holder<ConfiguredWorldCarver<?>>> carvers;
    private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features;

    BiomeGenerationSettings(List<Holder<ConfiguredWorldCarver<?>>> carvers, Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features) {
        this.carvers = carvers;
        this.features = features;
    }

    public List<Holder<PlacedFeature>> getFeatures(GenerationStep.Decoration step) { return features.getOrDefault(step, List.of()); }

    public static class PlainBuilder {
        private final List<Holder<ConfiguredWorldCarver<?>>> carvers = new ArrayList<>();
        private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

        public PlainBuilder() {}

        public PlainBuilder(BiomeGenerationSettings settings) {
            carvers.addAll(settings.carvers);
            settings.features.forEach((step, list) -> list.forEach(f -> addFeature(step, f)));
        }

        public PlainBuilder addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
            return this;
        }

        public PlainBuilder addCarver(Holder<ConfiguredWorldCarver<?>> carver) {
            carvers.add(carver);
            return this;
        }

        public BiomeGenerationSettings build() {
            Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> copy = new EnumMap<>(GenerationStep.Decoration.class);
            features.forEach((step, list) -> copy.put(step, List.copyOf(list)));
            return new BiomeGenerationSettings(List.copyOf(carvers), copy);
        }
    }

    public static class Builder extends PlainBuilder {
        private final HolderGetter<PlacedFeature> placedFeatures;
        private final HolderGetter<ConfiguredWorldCarver<?>> worldCarvers;

        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {
            this.placedFeatures = placedFeatures;
            this.worldCarvers = worldCarvers;
        }

        public Builder addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
            addFeature(step, placedFeatures.getOrThrow(feature));
            return this;
        }

        public Builder addCarver(ResourceKey<ConfiguredWorldCarver<?>> carver) {
            addCarver(worldCarvers.getOrThrow(carver));
            return this;
        }
    }
}
