// Stand-in for Minecraft's net.minecraft.data.recipes.ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder<ShapedRecipeBuilder> {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(category, result, count);
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        key.put(symbol, Ingredient.of(item));
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    @Override
    protected Recipe<?> build() {
        // Unlike Minecraft's builder, this never throws for undefined or unused symbols or for
        // rows of uneven width.
        return new ShapedRecipe(group, List.copyOf(rows), Map.copyOf(key), resultStack());
    }
}
