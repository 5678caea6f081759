// Stand-in for Minecraft's net.minecraft.data.recipes.ShapelessRecipeBuilder.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.HolderGetter;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder<ShapelessRecipeBuilder> {
    private final HolderGetter<Item> items;
    private final List<Ingredient> ingredients = new ArrayList<>();

    public ShapelessRecipeBuilder(HolderGetter<Item> items, RecipeCategory category, ItemLike result, int count) {
        super(category, result, count);
        this.items = items;
    }

    public ShapelessRecipeBuilder requires(ItemLike item) {
        ingredients.add(Ingredient.of(item));
        return this;
    }

    public ShapelessRecipeBuilder requires(TagKey<Item> tag) {
        ingredients.add(Ingredient.of(items.getOrThrow(tag)));
        return this;
    }

    @Override
    protected Recipe<?> build() {
        return new ShapelessRecipe(group, List.copyOf(ingredients), resultStack());
    }
}
