// Stand-in for Minecraft's net.minecraft.world.level.biome.MobSpawnSettings.
package net.minecraft.world.level.biome;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    private final Map<MobCategory, WeightedList<SpawnerData>> spawners;

    private MobSpawnSettings(Map<MobCategory, WeightedList<SpawnerData>> spawners) {
        this.spawners = spawners;
    }

    public WeightedList<SpawnerData> getMobs(MobCategory category) {
        WeightedList<SpawnerData> list = spawners.get(category);
        return list != null ? list : WeightedList.<SpawnerData>builder().build();
    }

    public record SpawnerData(EntityType<?> type, int minCount, int maxCount) {}

    public static class Builder {
        private final Map<MobCategory, WeightedList.Builder<SpawnerData>> spawners = new HashMap<>();

        public Builder() {}

        public Builder(MobSpawnSettings settings) {
            settings.spawners.forEach((category, list) -> list.unwrap().forEach(w -> getSpawner(category).add(w.value(), w.weight())));
        }

        public WeightedList.Builder<SpawnerData> getSpawner(MobCategory category) {
            return spawners.computeIfAbsent(category, c -> WeightedList.builder());
        }

        public MobSpawnSettings build() {
            Map<MobCategory, WeightedList<SpawnerData>> built = new HashMap<>();
            spawners.forEach((category, builder) -> built.put(category, builder.build()));
            return new MobSpawnSettings(built);
        }
    }
}
