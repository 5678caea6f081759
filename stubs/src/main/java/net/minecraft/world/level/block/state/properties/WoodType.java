// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.WoodType.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Minecraft's record also holds sounds.
 */
public record WoodType(String name, BlockSetType setType) {
    private static final Map<String, WoodType> TYPES = new LinkedHashMap<>();

    public static WoodType register(WoodType type) {
        TYPES.put(type.name(), type);
        return type;
    }
}
