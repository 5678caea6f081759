// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockSetType.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Name only; Minecraft's also holds sounds.
 */
public record BlockSetType(String name) {
    private static final Map<String, BlockSetType> TYPES = new LinkedHashMap<>();

    public static BlockSetType register(BlockSetType type) {
        TYPES.put(type.name(), type);
        return type;
    }
}
