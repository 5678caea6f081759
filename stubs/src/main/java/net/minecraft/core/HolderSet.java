// Stand-in for Minecraft's net.minecraft.core.HolderSet (a list of holders; Named is a tag's bindable contents).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();

    default Stream<Holder<T>> stream() {
        return contents().stream();
    }

    default int size() {
        return contents().size();
    }

    default boolean contains(Holder<T> holder) {
        return contents().contains(holder);
    }

    @Override
    default Iterator<Holder<T>> iterator() {
        return contents().iterator();
    }

    static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) {
        List<Holder<T>> list = List.copyOf(holders);
        return () -> list;
    }

    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) {
        return direct(Arrays.asList(holders));
    }

    @SafeVarargs
    static <E, T> HolderSet<T> direct(Function<E, ? extends Holder<T>> mapper, E... values) {
        return direct(Stream.of(values).<Holder<T>>map(mapper).toList());
    }

    final class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        /**
         * Starts empty, so an unbound tag reads as empty here, unlike Minecraft, which throws when
         * a tag is read before it is bound.
         */
        private List<Holder<T>> contents = new ArrayList<>();

        public Named(TagKey<T> key) {
            this.key = key;
        }

        public TagKey<T> key() {
            return key;
        }

        public void bind(List<Holder<T>> contents) {
            this.contents = List.copyOf(contents);
        }

        @Override
        public List<Holder<T>> contents() {
            return contents;
        }
    }
}
