// Stand-in for Minecraft's net.minecraft.data.loot.LootTableProvider (collects the tables of its sub-providers).
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.level.storage.loot.LootTable;

public class LootTableProvider implements DataProvider {
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;
    public final Map<ResourceKey<LootTable>, LootTable> tables = new LinkedHashMap<>();

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
                             CompletableFuture<HolderLookup.Provider> registries) {
        this.subProviders = subProviders;
        this.registries = registries;
    }

    public Map<ResourceKey<LootTable>, LootTable.Builder> generate(HolderLookup.Provider lookup) {
        Map<ResourceKey<LootTable>, LootTable.Builder> tables = new LinkedHashMap<>();
        subProviders.forEach(entry -> entry.provider().apply(lookup).generate(tables::put));
        tables.forEach((key, table) -> this.tables.put(key, table.build()));
        return tables;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // This stub writes no files and ignores the pack output and required tables; Minecraft's
        // provider validates the tables, checks the required ones and saves each as JSON.
        return registries.thenApply(this::generate);
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, ContextKeySet paramSet) {
    }
}
