// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemCountFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record SetItemCountFunction(NumberProvider value) implements LootItemFunction {
    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        // This stub always overwrites the count; Minecraft can add to it instead.
        stack.setCount(value.getInt(context));
        return stack;
    }

    public static LootItemFunction.Builder setCount(NumberProvider value) {
        return () -> new SetItemCountFunction(value);
    }
}
