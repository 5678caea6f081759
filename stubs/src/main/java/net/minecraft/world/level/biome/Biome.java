// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

import net.minecraft.world.attribute.EnvironmentAttribute;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public class Biome {
    private final ModifiableBiomeInfo modifiableBiomeInfo;

    Biome(BiomeBuilder b) {
        this.modifiableBiomeInfo = new ModifiableBiomeInfo(new ModifiableBiomeInfo.BiomeInfo(b.generationSettings, b.mobSpawnSettings));
    }

    public ModifiableBiomeInfo modifiableBiomeInfo() { return modifiableBiomeInfo; }
    public MobSpawnSettings getMobSettings() { return modifiableBiomeInfo.get().mobSpawnSettings(); }
    public BiomeGenerationSettings getGenerationSettings() { return modifiableBiomeInfo.get().generationSettings(); }

    public enum Precipitation { NONE }

    public static class BiomeBuilder {
        private MobSpawnSettings mobSpawnSettings;
        private BiomeGenerationSettings generationSettings;

        /**
         * In this stub these setters drop their values. Minecraft's builder stores them, and its
         * build throws when a required one was never set.
         */
        public BiomeBuilder hasPrecipitation(boolean value) { return this; }
        public BiomeBuilder temperature(float value) { return this; }
        public BiomeBuilder downfall(float value) { return this; }
        public BiomeBuilder specialEffects(BiomeSpecialEffects value) { return this; }
        public <T> BiomeBuilder setAttribute(EnvironmentAttribute<T> attribute, T value) { return this; }
        public BiomeBuilder mobSpawnSettings(MobSpawnSettings value) { mobSpawnSettings = value; return this; }
        public BiomeBuilder generationSettings(BiomeGenerationSettings value) { generationSettings = value; return this; }
        public Biome build() { return new Biome(this); }
    }
}
