// Stand-in for JEI's mezz.jei.api.gui.builder.IRecipeLayoutBuilder.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
    IRecipeSlotBuilder addInputSlot(int x, int y);

    IRecipeSlotBuilder addOutputSlot(int x, int y);

    IIngredientAcceptor<?> addInvisibleIngredients(RecipeIngredientRole role);
}
