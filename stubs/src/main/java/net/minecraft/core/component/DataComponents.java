// Stand-in for Minecraft's net.minecraft.core.component.DataComponents (the item stack component types the mod uses).
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.component.BlockItemStateProperties;

public final class DataComponents {
    public static final DataComponentType<BlockItemStateProperties> BLOCK_STATE = register("block_state");
    public static final DataComponentType<PotionContents> POTION_CONTENTS = register("potion_contents");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");

    private static <T> DataComponentType<T> register(String name) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), DataComponentType.<T>builder().build());
    }
}
