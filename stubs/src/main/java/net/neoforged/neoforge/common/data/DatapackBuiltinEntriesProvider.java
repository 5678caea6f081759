// Stand-in for NeoForge's net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider (registries patched with a mod's bootstrapped entries).
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final CompletableFuture<HolderLookup.Provider> registryProvider;
    private final Set<String> modIds;
    public final List<ResourceKey<?>> entries = new ArrayList<>();

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.modIds = modIds;
        this.registryProvider = registries.thenApply(lookup -> builder.build((RegistryAccess) lookup));
    }

    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return registryProvider;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Only keys of mod-namespaced entries are gathered; NeoForge writes each entry as JSON.
        return registryProvider.thenAccept(lookup -> {
            entries.clear();
            ((RegistryAccess) lookup).registries().forEach(registry -> registry.listElements()
                    .filter(h -> modIds.contains(h.key().identifier().getNamespace())).forEach(h -> entries.add(h.key())));
        });
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
