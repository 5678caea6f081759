// Stand-in for Minecraft's net.minecraft.core.RegistrySetBuilder (bootstraps data registries such as biomes and features).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.Optional;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {}

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    // Runs every bootstrap; a key looked up early gets a holder bound on registration.
    public RegistryAccess build(RegistryAccess base) {
        // Holders looked up but never registered stay unbound here, unlike Minecraft, whose build
        // throws on unbound references.
        Map<ResourceKey<?>, MappedRegistry<?>> built = new LinkedHashMap<>();
        for (Entry<?> entry : entries) run(entry, base, built);
        List<Registry<?>> all = new ArrayList<>(base.registries().filter(r -> !built.containsKey(r.key())).toList());
        all.addAll(built.values());
        return RegistryAccess.of(all);
    }

    @SuppressWarnings("unchecked")
    private <T> void run(Entry<T> entry, RegistryAccess base, Map<ResourceKey<?>, MappedRegistry<?>> built) {
        MappedRegistry<T> registry = (MappedRegistry<T>) built.computeIfAbsent(entry.key(), k -> new MappedRegistry<>(entry.key()));
        entry.bootstrap().run(new BootstrapContext<>() {
            public Holder.Reference<T> register(ResourceKey<T> key, T value) {
                return registry.register(key, value);
            }

            public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> key) {
                Optional<Registry<S>> existing = base.lookup(key);
                if (existing.isPresent() && !built.containsKey(key)) return existing.get();
                MappedRegistry<S> target = (MappedRegistry<S>) built.computeIfAbsent(key, k -> new MappedRegistry<>((ResourceKey<? extends Registry<S>>) key));
                return new HolderGetter<>() {
                    public Optional<Holder.Reference<S>> get(ResourceKey<S> id) {
                        return Optional.of(target.getOrCreateHolder(id));
                    }

                    public Optional<HolderSet.Named<S>> get(TagKey<S> tag) {
                        return Optional.of(target.getOrCreateTag(tag));
                    }
                };
            }
        });
    }
}
