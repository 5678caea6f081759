// Stand-in for JEI's mezz.jei.api.gui.ingredient.IRecipeSlotsView.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
