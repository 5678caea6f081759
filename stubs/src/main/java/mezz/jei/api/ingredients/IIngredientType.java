// Stand-in for JEI's mezz.jei.api.ingredients.IIngredientType.
package mezz.jei.api.ingredients;

@FunctionalInterface
public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
