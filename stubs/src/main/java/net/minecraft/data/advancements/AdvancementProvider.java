// Stand-in for Minecraft's net.minecraft.data.advancements.AdvancementProvider (collects the advancements of its sub-providers).
package net.minecraft.data.advancements;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;

public class AdvancementProvider implements DataProvider {
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final List<AdvancementSubProvider> subProviders;
    public final Map<Identifier, AdvancementHolder> advancements = new LinkedHashMap<>();

    public AdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, List<AdvancementSubProvider> subProviders) {
        this.registries = registries;
        this.subProviders = subProviders;
    }

    public Map<Identifier, AdvancementHolder> generate(HolderLookup.Provider lookup) {
        advancements.clear();
        subProviders.forEach(sub -> sub.generate(lookup, holder -> {
            if (advancements.put(holder.id(), holder) != null) throw new IllegalStateException("Duplicate advancement " + holder.id());
        }));
        return advancements;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenApply(this::generate);
    }

    @Override
    public String getName() {
        return "Advancements";
    }
}
