// Stand-in for JEI's mezz.jei.api.gui.drawable.IDrawableAnimated.
package mezz.jei.api.gui.drawable;

public interface IDrawableAnimated extends IDrawable {
}
