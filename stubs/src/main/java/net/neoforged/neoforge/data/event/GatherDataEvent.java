// Stand-in for NeoForge's net.neoforged.neoforge.data.event.GatherDataEvent (mods add data providers; the data run runs them in order).
package net.neoforged.neoforge.data.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;

public abstract class GatherDataEvent extends Event {
    private final PackOutput output;
    private CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final List<DataProvider> providers = new ArrayList<>();

    // The lookup must be a RegistryAccess: datapack registry objects are built on top of it.
    protected GatherDataEvent(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        return lookupProvider;
    }

    public List<DataProvider> getProviders() {
        return providers;
    }

    /**
     * Only adds the provider to this list, while NeoForge passes it to its data generator; running
     * the providers is left to whoever reads getProviders().
     */
    public <T extends DataProvider> T addProvider(T provider) {
        providers.add(provider);
        return provider;
    }

    public <T extends DataProvider> T createProvider(DataProvider.Factory<T> factory) {
        return addProvider(factory.create(output));
    }

    public <T extends DataProvider> T createProvider(DataProviderFromOutputLookup<T> factory) {
        return addProvider(factory.create(output, lookupProvider));
    }

    public DatapackBuiltinEntriesProvider createDatapackRegistryObjects(RegistrySetBuilder builder, Set<String> modIds) {
        DatapackBuiltinEntriesProvider provider = addProvider(new DatapackBuiltinEntriesProvider(output, lookupProvider, builder, modIds));
        lookupProvider = provider.getRegistryProvider();
        return provider;
    }

    public void createBlockAndItemTags(DataProviderFromOutputLookup<? extends TagsProvider<Block>> blockTags, ItemTagsProvider itemTags) {
        TagsProvider<Block> blocks = createProvider(blockTags);
        addProvider(itemTags.create(output, lookupProvider, blocks.contentsGetter()));
    }

    public interface DataProviderFromOutputLookup<T extends DataProvider> {
        T create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider);
    }

    public interface ItemTagsProvider {
        TagsProvider<Item> create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags);
    }

    public static class Client extends GatherDataEvent {
        public Client(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
            super(output, lookupProvider);
        }
    }
}
