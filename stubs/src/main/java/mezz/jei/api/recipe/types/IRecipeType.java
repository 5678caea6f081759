// Stand-in for JEI's mezz.jei.api.recipe.types.IRecipeType.
package mezz.jei.api.recipe.types;

import net.minecraft.resources.Identifier;

public interface IRecipeType<T> {
    Identifier getUid();

    /**
     * Ignores recipeClass; JEI's type also records it.
     */
    static <T> IRecipeType<T> create(Identifier uid, Class<? extends T> recipeClass) {
        return () -> uid;
    }
}
