// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier: base values per attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> baseValues;

    private AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) {
        this.baseValues = baseValues;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map<Holder<Attribute>, AttributeInstance> createInstances() {
        Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();
        baseValues.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base)));
        return instances;
    }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> baseValues = new LinkedHashMap<>();

        public Builder() {
        }

        public Builder(AttributeSupplier base) {
            baseValues.putAll(base.baseValues);
        }

        public Builder add(Holder<Attribute> attribute) {
            return add(attribute, attribute.value().getDefaultValue());
        }

        public Builder add(Holder<Attribute> attribute, double baseValue) {
            baseValues.put(attribute, baseValue);
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(new LinkedHashMap<>(baseValues));
        }
    }
}
