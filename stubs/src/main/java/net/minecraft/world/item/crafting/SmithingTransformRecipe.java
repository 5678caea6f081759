// Stand-in for Minecraft's net.minecraft.world.item.crafting.SmithingTransformRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SmithingTransformRecipe(String group, Ingredient template, Ingredient base, Ingredient addition, ItemStack result) implements Recipe<Object> {
}
