/*
 * Registers the mod's creative tab through the platform layer. Its title comes from the
 * translation key below, its icon is a spawn egg stack built only when the tab asks for it, and
 * its contents come from the platform's item list.
 */
package net.telnedex.magmaticfireflies.init;

import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeModeTab {
    public static final String MAGMATIC_FIREFLIES_TAB_TITLE = "itemGroup.magmaticfireflies.magmatic_fireflies_tab";

    public static final Supplier<CreativeModeTab> MAGMATIC_FIREFLIES_TAB = MagmaticFireflies.PLATFORM.registerCreativeModeTab("magmatic_fireflies_tab",
            builder -> builder.title(Component.translatable(MAGMATIC_FIREFLIES_TAB_TITLE))
                    .icon(() -> new ItemStack(ModItems.MAGMATIC_FIREFLY_SPAWN_EGG.get()))
                    .displayItems(MagmaticFireflies.PLATFORM.addAllItems())
                    .build());

    public static void init() {}
}
