// Stand-in for Minecraft's net.minecraft.data.tags.TagsProvider (collects tag entries; run writes each tag as a JSON tag file).
package net.minecraft.data.tags;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagEntry;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    public final Map<TagKey<T>, List<TagEntry>> builders = new LinkedHashMap<>();
    private boolean built;

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected List<TagEntry> getOrCreateRawBuilder(TagKey<T> tag) {
        return builders.computeIfAbsent(tag, t -> new ArrayList<>());
    }

    // The tags this provider defines, each with its entries (built on first use).
    public Map<TagKey<T>, List<TagEntry>> getTags() {
        if (!built) {
            built = true;
            addTags(lookupProvider.join());
        }
        return builders;
    }

    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return lookupProvider.thenApply(lookup -> tag -> Optional.ofNullable(getTags().get(tag)));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // No reference check happens here: Minecraft's provider throws when a required entry is
        // missing from the registry, while this stub writes every tag as given.
        return lookupProvider.thenAccept(lookup -> getTags().forEach((tag, entries) -> {
            Path path = output.getOutputFolder().resolve("data/" + tag.location().getNamespace() + "/tags/"
                    + registryKey.identifier().getPath() + "/" + tag.location().getPath() + ".json");
            DataProvider.saveStable(cache, Map.of("values", entries.stream()
                    .<Object>map(e -> e.isRequired() ? e.toString() : Map.of("id", (e.isTag() ? "#" : "") + e.getId(), "required", false)).toList()), path);
        }));
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.identifier() + " mod id " + modId;
    }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<TagEntry>>> {
    }
}
