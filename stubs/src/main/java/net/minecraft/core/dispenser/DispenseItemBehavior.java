// Stand-in for Minecraft's net.minecraft.core.dispenser.DispenseItemBehavior (what a dispenser does with an item).
package net.minecraft.core.dispenser;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface DispenseItemBehavior {
    ItemStack dispense(BlockSource source, ItemStack stack);
}
