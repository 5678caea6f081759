// Stand-in for Minecraft's net.minecraft.client.resources.model.EquipmentClientInfo.
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public record EquipmentClientInfo(Map<String, List<Identifier>> layers) {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, List<Identifier>> layers = new LinkedHashMap<>();

        public Builder addHumanoidLayers(Identifier texture) {
            layers.computeIfAbsent("humanoid", k -> new ArrayList<>()).add(texture);
            layers.computeIfAbsent("humanoid_leggings", k -> new ArrayList<>()).add(texture);
            return this;
        }

        public EquipmentClientInfo build() {
            return new EquipmentClientInfo(layers);
        }
    }
}
