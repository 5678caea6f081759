// Stand-in for NeoForge's net.neoforged.neoforge.common.world.ModifiableBiomeInfo (a biome's spawns and features, rebuilt by biome modifiers).
package net.neoforged.neoforge.common.world;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
    private BiomeInfo info;

    public ModifiableBiomeInfo(BiomeInfo original) {
        this.info = original;
    }

    public BiomeInfo get() {
        return info;
    }

    /**
     * Can be called again, each time building on the previous result; NeoForge's version throws if
     * the biome was already modified.
     */
    public void applyBiomeModifiers(Holder<Biome> biome, List<BiomeModifier> modifiers) {
        BiomeInfo.Builder builder = new BiomeInfo.Builder(info);
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            for (BiomeModifier modifier : modifiers) modifier.modify(biome, phase, builder);
        }
        info = builder.build();
    }

    public record BiomeInfo(BiomeGenerationSettings generationSettings, MobSpawnSettings mobSpawnSettings) {
        public static class Builder {
            private final BiomeGenerationSettings.PlainBuilder generationSettings;
            private final MobSpawnSettings.Builder mobSpawnSettings;

            public Builder(BiomeInfo original) {
                this.generationSettings = new BiomeGenerationSettings.PlainBuilder(original.generationSettings);
                this.mobSpawnSettings = new MobSpawnSettings.Builder(original.mobSpawnSettings);
            }

            public BiomeGenerationSettings.PlainBuilder getGenerationSettings() { return generationSettings; }
            public MobSpawnSettings.Builder getMobSpawnSettings() { return mobSpawnSettings; }
            public BiomeInfo build() { return new BiomeInfo(generationSettings.build(), mobSpawnSettings.build()); }
        }
    }
}
