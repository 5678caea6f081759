// Stand-in for Minecraft's net.minecraft.data.recipes.SimpleCookingRecipeBuilder.
package net.minecraft.data.recipes;

import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends RecipeBuilder<SimpleCookingRecipeBuilder> {
    private final CookingBookCategory bookCategory;
    private final Ingredient input;
    private final float experience;
    private final int cookingTime;
    private final AbstractCookingRecipe.Factory<?> factory;

    private SimpleCookingRecipeBuilder(RecipeCategory category, CookingBookCategory bookCategory, ItemLike result, Ingredient input,
                                       float experience, int cookingTime, AbstractCookingRecipe.Factory<?> factory) {
        super(category, result, 1);
        this.bookCategory = bookCategory;
        this.input = input;
        this.experience = experience;
        this.cookingTime = cookingTime;
        this.factory = factory;
    }

    public static SimpleCookingRecipeBuilder smelting(Ingredient input, RecipeCategory category, CookingBookCategory bookCategory, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder(category, bookCategory, result, input, experience, cookingTime, SmeltingRecipe::new);
    }

    public static SimpleCookingRecipeBuilder blasting(Ingredient input, RecipeCategory category, CookingBookCategory bookCategory, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder(category, bookCategory, result, input, experience, cookingTime, BlastingRecipe::new);
    }

    @Override
    protected Recipe<?> build() {
        return factory.create(group, bookCategory, input, resultStack(), experience, cookingTime);
    }
}
