// Stand-in for JEI's mezz.jei.api.gui.drawable.IDrawableBuilder.
package mezz.jei.api.gui.drawable;

public interface IDrawableBuilder {
    IDrawableBuilder setTextureSize(int width, int height);

    IDrawable build();
}
