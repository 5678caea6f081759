// Stand-in for JEI's mezz.jei.api.registration.IRecipeRegistration.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.recipe.types.IRecipeType;

public interface IRecipeRegistration {
    <T> void addRecipes(IRecipeType<T> type, List<T> recipes);
}
