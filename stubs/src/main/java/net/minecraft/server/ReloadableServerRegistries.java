// Stand-in for Minecraft's net.minecraft.server.ReloadableServerRegistries (the server's loot tables by key).
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

        /**
         * Minecraft has no such setter; its tables come from data loaded on reload.
         */
        public void putLootTables(Map<ResourceKey<LootTable>, LootTable> tables) {
            lootTables.putAll(tables);
        }

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key, LootTable.EMPTY);
        }
    }
}
