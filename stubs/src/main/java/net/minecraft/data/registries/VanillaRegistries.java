// Stand-in for Minecraft's net.minecraft.data.registries.VanillaRegistries (the built-in registries plus the vanilla datapack entries the host uses).
package net.minecraft.data.registries;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class VanillaRegistries {
    /**
     * Only two blank enchantments are registered here, unlike Minecraft, which bootstraps every
     * datapack registry.
     */
    private static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.ENCHANTMENT, context -> List.of(Enchantments.FORTUNE, Enchantments.SILK_TOUCH).forEach(key -> context.register(key, new Enchantment())));

    public static RegistryAccess createLookup() {
        return BUILDER.build(RegistryAccess.of(BuiltInRegistries.REGISTRY.stream().toList()));
    }
}
