// Stand-in for Minecraft's net.minecraft.client.data.models.model.ModelLocationUtils.
package net.minecraft.client.data.models.model;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModelLocationUtils {
    public static Identifier getModelLocation(Block block) {
        return getModelLocation(block, "");
    }

    public static Identifier getModelLocation(Block block, String suffix) {
        return BuiltInRegistries.BLOCK.getKey(block).withPath(p -> "block/" + p + suffix);
    }

    public static Identifier getModelLocation(Item item, String suffix) {
        return BuiltInRegistries.ITEM.getKey(item).withPath(p -> "item/" + p + suffix);
    }
}
