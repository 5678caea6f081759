// Stand-in for Minecraft's net.minecraft.data.recipes.SmithingTransformRecipeBuilder.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;

public class SmithingTransformRecipeBuilder extends RecipeBuilder<SmithingTransformRecipeBuilder> {
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;

    private SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        super(category, result, 1);
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    public static SmithingTransformRecipeBuilder smithing(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
    }

    public SmithingTransformRecipeBuilder unlocks(String name, Criterion<?> criterion) {
        return unlockedBy(name, criterion);
    }

    @Override
    protected Recipe<?> build() {
        return new SmithingTransformRecipe(group, template, base, addition, resultStack());
    }
}
