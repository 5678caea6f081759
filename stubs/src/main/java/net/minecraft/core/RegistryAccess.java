// Stand-in for Minecraft's net.minecraft.core.RegistryAccess (a set of registries found by their keys).
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    @Override
    <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);

    Stream<Registry<?>> registries();

    @Override
    default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry " + key));
    }

    @SuppressWarnings("unchecked")
    static RegistryAccess of(Collection<? extends Registry<?>> registries) {
        Map<ResourceKey<?>, Registry<?>> map = new LinkedHashMap<>();
        registries.forEach(r -> map.put(r.key(), r));
        return new RegistryAccess() {
            public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                return Optional.ofNullable((Registry<T>) map.get(key));
            }

            public Stream<Registry<?>> registries() {
                return map.values().stream();
            }
        };
    }
}
