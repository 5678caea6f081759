// Stand-in for Minecraft's net.minecraft.client.data.models.blockstates.ConditionBuilder.
package net.minecraft.client.data.models.blockstates;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class ConditionBuilder {
    private final Map<Property<?>, Object> terms = new LinkedHashMap<>();

    public <T extends Comparable<T>> ConditionBuilder term(Property<T> property, T value) {
        // A repeated property replaces its value here, where Minecraft throws instead.
        terms.put(property, value);
        return this;
    }

    public Condition build() {
        return new Condition(Map.copyOf(terms));
    }

    public record Condition(Map<Property<?>, Object> terms) {
    }
}
