// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec (encodes into / decodes from a Map of named fields).
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public interface MapCodec<A> {
    void encode(A value, Map<String, Object> map);

    A decode(Map<String, Object> map);

    static <A> MapCodec<A> of(BiConsumer<? super A, Map<String, Object>> encoder, Function<Map<String, Object>, ? extends A> decoder) {
        return new MapCodec<>() {
            public void encode(A value, Map<String, Object> map) { encoder.accept(value, map); }
            public A decode(Map<String, Object> map) { return decoder.apply(map); }
        };
    }

    static <A> MapCodec<A> unit(A value) {
        return of((v, map) -> {}, map -> value);
    }

    @SuppressWarnings("unchecked")
    default Codec<A> codec() {
        return Codec.of(v -> { Map<String, Object> map = new LinkedHashMap<>(); encode(v, map); return map; },
                o -> decode((Map<String, Object>) o));
    }

    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of((b, map) -> encode(from.apply(b), map), map -> to.apply(decode(map)));
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }
}
