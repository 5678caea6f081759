// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder (a field getter plus its MapCodec; groups build record codecs).
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> ctor, RecordCodecBuilder<O, ?>... fields) {
        List<RecordCodecBuilder<O, ?>> list = List.of(fields);
        return new RecordCodecBuilder<>(o -> o, new MapCodec<O>() {
            public void encode(O value, Map<String, Object> map) {
                for (RecordCodecBuilder f : list) f.codec.encode(f.getter.apply(value), map);
            }

            public O decode(Map<String, Object> map) {
                Object[] args = new Object[list.size()];
                for (int i = 0; i < args.length; i++) args[i] = list.get(i).codec.decode(map);
                return ctor.apply(args);
            }
        });
    }

    /**
     * Groups of one to five fields only; DataFixerUpper's Instance accepts up to sixteen.
     */
    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> a) { return new P1<>(a); }
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b) { return new P2<>(a, b); }
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c) { return new P3<>(a, b, c); }
        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d) { return new P4<>(a, b, c, d); }
        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d, RecordCodecBuilder<O, T5> e) { return new P5<>(a, b, c, d, e); }
    }

    @SuppressWarnings("unchecked")
    public record P1<O, T1>(RecordCodecBuilder<O, T1> a) {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, Function<T1, O> f) { return build(x -> f.apply((T1) x[0]), a); }
    }

    @SuppressWarnings("unchecked")
    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b) {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, BiFunction<T1, T2, O> f) { return build(x -> f.apply((T1) x[0], (T2) x[1]), a, b); }
    }

    @SuppressWarnings("unchecked")
    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c) {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, Function3<T1, T2, T3, O> f) { return build(x -> f.apply((T1) x[0], (T2) x[1], (T3) x[2]), a, b, c); }
    }

    @SuppressWarnings("unchecked")
    public record P4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d) {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, Function4<T1, T2, T3, T4, O> f) { return build(x -> f.apply((T1) x[0], (T2) x[1], (T3) x[2], (T4) x[3]), a, b, c, d); }
    }

    @SuppressWarnings("unchecked")
    public record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c, RecordCodecBuilder<O, T4> d, RecordCodecBuilder<O, T5> e) {
        public RecordCodecBuilder<O, O> apply(Instance<O> in, Function5<T1, T2, T3, T4, T5, O> f) { return build(x -> f.apply((T1) x[0], (T2) x[1], (T3) x[2], (T4) x[3], (T5) x[4]), a, b, c, d, e); }
    }
}
