// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;
import net.minecraft.core.HolderSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record Ingredient(HolderSet<Item> values) implements Predicate<ItemStack> {
    public static Ingredient of(ItemLike... items) {
        return new Ingredient(HolderSet.direct(i -> i.asItem().builtInRegistryHolder(), items));
    }

    public static Ingredient of(HolderSet<Item> items) {
        return new Ingredient(items);
    }

    @Override
    public boolean test(ItemStack stack) {
        return values instanceof HolderSet.Named<Item> tag ? stack.is(tag.key()) : values.stream().anyMatch(h -> stack.is(h.value()));
    }
}
