// Stand-in for NeoForge's net.neoforged.neoforge.common.data.DataMapProvider (collects data map values per registry value).
package net.neoforged.neoforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public abstract class DataMapProvider implements DataProvider {
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    public final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

    protected DataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.lookupProvider = lookupProvider;
    }

    protected abstract void gather(HolderLookup.Provider provider);

    @SuppressWarnings("unchecked")
    public <T, R> Builder<T, R> builder(DataMapType<R, T> type) {
        return (Builder<T, R>) builders.computeIfAbsent(type, t -> new Builder<>());
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // No data map files are written in this stub.
        return lookupProvider.thenAccept(lookup -> {
            builders.clear();
            gather(lookup);
        });
    }

    @Override
    public String getName() {
        return "Data Maps";
    }

    public static class Builder<T, R> {
        public final Map<R, T> values = new LinkedHashMap<>();

        public Builder<T, R> add(Holder<R> holder, T value, boolean replace) {
            // The replace flag is ignored here, unlike NeoForge, which keeps it in the output.
            values.put(holder.value(), value);
            return this;
        }
    }
}
