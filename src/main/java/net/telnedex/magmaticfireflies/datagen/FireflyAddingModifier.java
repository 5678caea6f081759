/*
 * Biome modifier singleton that adds a magmatic firefly spawn entry to a biome's ambient spawners
 * when MagmaticFireflyVariants.hasBiomeFireflies flags that biome. Its unit codec encodes no
 * fields and decodes to INSTANCE, so the serialized modifier carries no biome list and biomes are
 * chosen one by one at load time.
 */
package net.telnedex.magmaticfireflies.datagen;

import com.mojang.serialization.MapCodec;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.init.MagmaticFireflyVariants;
import net.telnedex.magmaticfireflies.init.ModEntityTypes;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public enum FireflyAddingModifier implements BiomeModifier {
    INSTANCE;

    /**
     * How common the magmatic firefly swarms will be in the biome
     */
    private static final int WEIGHT = 3;
    public static final MapCodec<FireflyAddingModifier> CODEC = MapCodec.unit(FireflyAddingModifier.INSTANCE);

    @Override
    public void modify(final Holder<Biome> biome, final Phase phase, final ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Acting only in the ADD phase keeps the spawn entry from being added again in later
        // phases.
        if (phase == Phase.ADD && MagmaticFireflyVariants.hasBiomeFireflies(biome.getKey())) {
            MagmaticFireflies.ERROR_HANDLER.debug("Adding Fireflies to biome: " + biome.getKey().identifier());
            // Fireflies spawn in groups of 1 to 2, with WEIGHT 3 set against the biome's other
            // ambient entries.
            builder.getMobSpawnSettings().getSpawner(MobCategory.AMBIENT).add(new MobSpawnSettings.SpawnerData(
                    ModEntityTypes.MAGMATIC_FIREFLY.get(), 1, 2
            ), WEIGHT);
        }
    }

    @Override
    public MapCodec<FireflyAddingModifier> codec() {
        return CODEC;
    }
}
