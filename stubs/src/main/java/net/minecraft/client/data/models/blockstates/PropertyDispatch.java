// Stand-in for Minecraft's net.minecraft.client.data.models.blockstates.PropertyDispatch.
package net.minecraft.client.data.models.blockstates;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.renderer.block.dispatch.VariantMutator;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class PropertyDispatch<V> {
    // Property values (in declaration order) to what they select.
    public final Map<List<Object>, V> values = new LinkedHashMap<>();

    /**
     * The property argument is ignored, so a dispatch keeps no record of its property. Unlike
     * Minecraft's, it never checks that every value was selected and never rejects a value that is
     * selected twice.
     */
    public static <T extends Comparable<T>> C1<MultiVariant, T> initial(Property<T> property) {
        return new C1<>();
    }

    public static <T extends Comparable<T>> C1<VariantMutator, T> modify(Property<T> property) {
        return new C1<>();
    }

    public static <T1 extends Comparable<T1>, T2 extends Comparable<T2>> C2<VariantMutator, T1, T2> modify(Property<T1> p1, Property<T2> p2) {
        return new C2<>();
    }

    public static class C1<V, T> extends PropertyDispatch<V> {
        public C1<V, T> select(T value, V result) {
            values.put(List.of(value), result);
            return this;
        }
    }

    public static class C2<V, T1, T2> extends PropertyDispatch<V> {
        public C2<V, T1, T2> select(T1 v1, T2 v2, V result) {
            values.put(List.of(v1, v2), result);
            return this;
        }
    }
}
