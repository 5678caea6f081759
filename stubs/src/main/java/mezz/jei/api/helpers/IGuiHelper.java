// Stand-in for JEI's mezz.jei.api.helpers.IGuiHelper.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.ITickTimer;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import net.minecraft.resources.Identifier;

public interface IGuiHelper {
    ITickTimer createTickTimer(int ticksPerCycle, int maxValue, boolean countDown);

    IDrawable getRecipeArrow();

    IDrawableAnimated createAnimatedRecipeArrow(int ticksPerCycle);

    IDrawableBuilder drawableBuilder(Identifier texture, int u, int v, int width, int height);
}
