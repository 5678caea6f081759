// Stand-in for Minecraft's net.minecraft.core.dispenser.DefaultDispenseItemBehavior (dispenses one item; no item entity is spawned here).
package net.minecraft.core.dispenser;

import net.minecraft.world.item.ItemStack;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack dispense(BlockSource source, ItemStack stack) {
        return execute(source, stack);
    }

    protected ItemStack execute(BlockSource source, ItemStack stack) {
        stack.split(1);
        return stack;
    }
}
