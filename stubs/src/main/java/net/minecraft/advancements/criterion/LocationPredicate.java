// Stand-in for Minecraft's net.minecraft.advancements.criterion.LocationPredicate (biome check; structures are not placed here, so a structure check never matches).
package net.minecraft.advancements.criterion;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Keeps only biomes and structures. Minecraft's predicate also checks position, dimension, light,
 * block, fluid, sky and smoke, and fails a biome check at an unloaded position.
 */
public record LocationPredicate(Optional<HolderSet<Biome>> biomes, Optional<HolderSet<Structure>> structures) {
    public boolean matches(ServerLevel level, double x, double y, double z) {
        Holder<Biome> biome = level.getBiome(BlockPos.containing(x, y, z));
        return structures.isEmpty() && biomes.map(set -> set.stream()
                .anyMatch(h -> h == biome || h.unwrapKey().filter(biome::is).isPresent())).orElse(true);
    }

    public static class Builder {
        private Optional<HolderSet<Biome>> biomes = Optional.empty();
        private Optional<HolderSet<Structure>> structures = Optional.empty();

        public static Builder location() {
            return new Builder();
        }

        public static Builder inBiome(Holder<Biome> biome) {
            return location().setBiomes(HolderSet.direct(biome));
        }

        public static Builder inStructure(Holder<Structure> structure) {
            Builder builder = location();
            builder.structures = Optional.of(HolderSet.direct(structure));
            return builder;
        }

        public Builder setBiomes(HolderSet<Biome> biomes) {
            this.biomes = Optional.of(biomes);
            return this;
        }

        public LocationPredicate build() {
            return new LocationPredicate(biomes, structures);
        }
    }
}
