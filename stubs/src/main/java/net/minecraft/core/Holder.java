// Stand-in for Minecraft's net.minecraft.core.Holder (a value, optionally with its registry key and tags).
package net.minecraft.core;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> unwrapKey();

    default boolean isBound() {
        return true;
    }

    default Stream<TagKey<T>> tags() {
        return Stream.empty();
    }

    default boolean is(TagKey<T> tag) {
        return tags().anyMatch(tag::equals);
    }

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().filter(key::equals).isPresent();
    }

    default ResourceKey<T> getKey() {
        return unwrapKey().orElse(null);
    }

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.empty();
        }
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;
        /**
         * Starts empty, so unbound tags read as none; Minecraft throws until tags are bound.
         */
        private Set<TagKey<T>> tags = Set.of();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Unbound holder " + key);
            return value;
        }

        @Override
        public boolean isBound() {
            return value != null;
        }

        public void bindValue(T value) {
            this.value = value;
        }

        public void bindTags(Collection<TagKey<T>> tags) {
            this.tags = Set.copyOf(tags);
        }

        @Override
        public Stream<TagKey<T>> tags() {
            return tags.stream();
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
