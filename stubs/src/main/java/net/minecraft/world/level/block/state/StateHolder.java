// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateHolder.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    Map<Map<Property<?>, Comparable<?>>, S> table;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> property) {
        return hasProperty(property) ? Optional.of(getValue(property)) : Optional.empty();
    }

    public <T extends Comparable<T>> T getValueOrElse(Property<T> property, T defaultValue) {
        return getOptionalValue(property).orElse(defaultValue);
    }

    public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        Map<Property<?>, Comparable<?>> key = new LinkedHashMap<>(values);
        key.put(property, value);
        return table.get(key);
    }

    public <T extends Comparable<T>> S cycle(Property<T> property) {
        List<T> all = property.getPossibleValues();
        return setValue(property, all.get((all.indexOf(getValue(property)) + 1) % all.size()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Stream<Property.Value<?>> getValues() {
        return values.entrySet().stream().map(e -> new Property.Value((Property) e.getKey(), e.getValue()));
    }

    @Override
    public String toString() {
        return owner + (values.isEmpty() ? "" : getValues().map(Object::toString).collect(Collectors.joining(",", "[", "]")));
    }
}
