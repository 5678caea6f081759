// Stand-in for Minecraft's net.minecraft.data.loot.EntityLootSubProvider (tables keyed "entities/<entity id>").
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class EntityLootSubProvider implements LootTableSubProvider {
    private final Map<EntityType<?>, LootTable.Builder> map = new HashMap<>();

    /**
     * Both arguments are ignored in this stub, unlike Minecraft's class, which keeps the feature
     * flags and the registry lookup.
     */
    protected EntityLootSubProvider(FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
    }

    public abstract void generate();

    protected abstract Stream<EntityType<?>> getKnownEntityTypes();

    public static ResourceKey<LootTable> lootTableKey(EntityType<?> type) {
        return ResourceKey.create(Registries.LOOT_TABLE, BuiltInRegistries.ENTITY_TYPE.getKey(type).withPrefix("entities/"));
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        getKnownEntityTypes().forEach(type -> {
            LootTable.Builder table = map.remove(type);
            if (table == null) throw new IllegalStateException("Missing loottable for entity " + type);
            output.accept(lootTableKey(type), table);
        });
        if (!map.isEmpty()) throw new IllegalStateException("Created entity loot tables for unknown entities: " + map.keySet());
    }

    protected void add(EntityType<?> type, LootTable.Builder table) {
        map.put(type, table);
    }
}
