// Stand-in for Minecraft's net.minecraft.core.MappedRegistry (a map-backed registry with holders and tags).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<T> byId = new ArrayList<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();
    private final Map<DataMapType<T, ?>, Map<ResourceKey<T>, ?>> dataMaps = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        Holder.Reference<T> holder = getOrCreateHolder(key);
        if (holder.isBound()) throw new IllegalStateException("Duplicate registration " + key);
        holder.bindValue(value);
        byValue.put(value, holder);
        byId.add(value);
        return holder;
    }

    // Holder for a key that may be registered later.
    public Holder.Reference<T> getOrCreateHolder(ResourceKey<T> key) {
        return byKey.computeIfAbsent(key, k -> new Holder.Reference<>(k, null));
    }

    public HolderSet.Named<T> getOrCreateTag(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, HolderSet.Named::new);
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(byKey.get(key));
    }

    @Override
    public Optional<Holder.Reference<T>> get(Identifier id) {
        return get(ResourceKey.create(key, id));
    }

    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.of(getOrCreateTag(tag)); // every tag exists (no vanilla tag data here): empty until bound
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return List.copyOf(byKey.values()).stream();
    }

    @Override
    public void bindTag(TagKey<T> tag, List<Holder<T>> contents) {
        getOrCreateTag(tag).bind(contents);
        for (Holder.Reference<T> holder : byKey.values()) {
            List<TagKey<T>> holderTags = new ArrayList<>(holder.tags().filter(t -> !t.equals(tag)).toList());
            if (contents.contains(holder)) holderTags.add(tag);
            holder.bindTags(holderTags);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A> Map<ResourceKey<T>, A> getDataMap(DataMapType<T, A> type) {
        return (Map<ResourceKey<T>, A>) dataMaps.computeIfAbsent(type, t -> new HashMap<>());
    }

    @Override
    public String toString() {
        return "Registry[" + key.identifier() + "]";
    }
}
