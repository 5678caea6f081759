// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.attribute.EnvironmentAttribute;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public class Biome {
    private final boolean hasPrecipitation;
    private final float temperature, downfall;
    private final BiomeSpecialEffects specialEffects;
    private final Map<EnvironmentAttribute<?>, Object> attributes;
    private final ModifiableBiomeInfo modifiableBiomeInfo;

    Biome(BiomeBuilder b) {
        this.hasPrecipitation = b.hasPrecipitation;
        this.temperature = b.temperature;
        this.downfall = b.downfall;
        this.specialEffects = b.specialEffects;
        this.attributes = Map.copyOf(b.attributes);
        this.modifiableBiomeInfo = new ModifiableBiomeInfo(new ModifiableBiomeInfo.BiomeInfo(b.generationSettings, b.mobSpawnSettings));
    }

    public ModifiableBiomeInfo modifiableBiomeInfo() { return modifiableBiomeInfo; }
    public MobSpawnSettings getMobSettings() { return modifiableBiomeInfo.get().mobSpawnSettings(); }
    public BiomeGenerationSettings getGenerationSettings() { return modifiableBiomeInfo.get().generationSettings(); }

    public enum Precipitation { NONE }

    public static class BiomeBuilder {
        private boolean hasPrecipitation = true;
        private float temperature, downfall;
        private BiomeSpecialEffects specialEffects;
        private final Map<EnvironmentAttribute<?>, Object> attributes = new HashMap<>();
        private MobSpawnSettings mobSpawnSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder hasPrecipitation(boolean value) { hasPrecipitation = value; return this; }
        public BiomeBuilder temperature(float value) { temperature = value; return this; }
        public BiomeBuilder downfall(float value) { downfall = value; return this; }
        public BiomeBuilder specialEffects(BiomeSpecialEffects value) { specialEffects = value; return this; }
        public <T> BiomeBuilder setAttribute(EnvironmentAttribute<T> attribute, T value) { attributes.put(attribute, value); return this; }
        public BiomeBuilder mobSpawnSettings(MobSpawnSettings value) { mobSpawnSettings = value; return this; }
        public BiomeBuilder generationSettings(BiomeGenerationSettings value) { generationSettings = value; return this; }
        public Biome build() { return new Biome(this); }
    }
}
