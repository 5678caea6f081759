// Stand-in for DataFixerUpper's com.mojang.serialization.Codec (values are encoded to plain Java objects: Map/List/Number/String/Boolean).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object data);

    /**
     * These casts throw ClassCastException on data of the wrong kind, where DataFixerUpper codecs
     * return an error result.
     */
    Codec<Integer> INT = of(v -> v, o -> ((Number) o).intValue());
    Codec<Long> LONG = of(v -> v, o -> ((Number) o).longValue());
    Codec<Float> FLOAT = of(v -> v, o -> ((Number) o).floatValue());
    Codec<Double> DOUBLE = of(v -> v, o -> ((Number) o).doubleValue());
    Codec<Boolean> BOOL = of(v -> v, o -> (Boolean) o);
    Codec<String> STRING = of(v -> v, o -> (String) o);

    static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object data) { return decoder.apply(data); }
        };
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), o -> to.apply(decode(o)));
    }

    default Codec<List<A>> listOf() {
        return of(list -> { List<Object> out = new ArrayList<>(); list.forEach(a -> out.add(encode(a))); return out; },
                o -> { List<A> out = new ArrayList<>(); ((List<?>) o).forEach(e -> out.add(decode(e))); return out; });
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of((v, map) -> map.put(name, encode(v)), map -> decode(map.get(name)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of((v, map) -> v.ifPresent(a -> map.put(name, encode(a))),
                map -> map.containsKey(name) ? Optional.of(decode(map.get(name))) : Optional.empty());
    }

    /**
     * Always writes the field, even for the default value, which DataFixerUpper's version leaves
     * out.
     */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), Optional::of);
    }
}
