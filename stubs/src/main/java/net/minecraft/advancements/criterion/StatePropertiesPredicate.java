// Stand-in for Minecraft's net.minecraft.advancements.criterion.StatePropertiesPredicate (exact property values).
package net.minecraft.advancements.criterion;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public record StatePropertiesPredicate(Map<Property<?>, Object> properties) {
    public boolean matches(BlockState state) {
        return properties.entrySet().stream().allMatch(e -> state.hasProperty(e.getKey()) && state.getValue(e.getKey()).equals(e.getValue()));
    }

    public static class Builder {
        private final Map<Property<?>, Object> properties = new LinkedHashMap<>();

        public static Builder properties() {
            return new Builder();
        }

        public <T extends Comparable<T>> Builder hasProperty(Property<T> property, T value) {
            properties.put(property, value);
            return this;
        }

        public StatePropertiesPredicate build() {
            return new StatePropertiesPredicate(Map.copyOf(properties));
        }
    }
}
