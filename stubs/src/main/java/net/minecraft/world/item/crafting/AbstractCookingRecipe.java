// Stand-in for Minecraft's net.minecraft.world.item.crafting.AbstractCookingRecipe (SmeltingRecipe / BlastingRecipe).
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractCookingRecipe implements Recipe<Object> {
    /**
     * Every argument is dropped here; Minecraft keeps them for matching and cooking.
     */
    protected AbstractCookingRecipe(String group, CookingBookCategory category, Ingredient input, ItemStack result, float experience, int cookingTime) {
    }

    public interface Factory<T extends AbstractCookingRecipe> {
        T create(String group, CookingBookCategory category, Ingredient input, ItemStack result, float experience, int cookingTime);
    }
}
