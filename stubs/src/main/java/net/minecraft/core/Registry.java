// Stand-in for Minecraft's net.minecraft.core.Registry (a named registry of values; see MappedRegistry).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    @Override
    ResourceKey<? extends Registry<T>> key();

    Holder.Reference<T> register(ResourceKey<T> key, T value);

    Optional<Holder.Reference<T>> get(Identifier id);

    Optional<ResourceKey<T>> getResourceKey(T value);

    void bindTag(TagKey<T> tag, List<Holder<T>> contents);

    // NeoForge's data maps, filled when the server starts.
    <A> Map<ResourceKey<T>, A> getDataMap(DataMapType<T, A> type);

    static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        @SuppressWarnings("unchecked") Registry<T> r = (Registry<T>) registry;
        r.register(ResourceKey.create(r.key(), id), value);
        return value;
    }

    default T getValue(Identifier id) {
        return get(id).filter(Holder::isBound).map(Holder::value).orElse(null);
    }

    default Identifier getKey(T value) {
        return getResourceKey(value).map(ResourceKey::identifier).orElse(null);
    }

    default Set<Identifier> keySet() {
        return new java.util.LinkedHashSet<>(listElements().map(h -> h.key().identifier()).toList());
    }

    default Stream<T> stream() {
        return listElements().filter(Holder::isBound).map(Holder::value);
    }

    @Override
    default java.util.Iterator<T> iterator() {
        return stream().iterator();
    }

    default Holder<T> wrapAsHolder(T value) {
        return getResourceKey(value).<Holder<T>>flatMap(this::get).orElseGet(() -> Holder.direct(value));
    }

    /**
     * Unknown ids decode to null here, unlike Minecraft, whose codec gives an error result.
     */
    default Codec<T> byNameCodec() {
        return Identifier.CODEC.xmap(this::getValue, this::getKey);
    }
}
