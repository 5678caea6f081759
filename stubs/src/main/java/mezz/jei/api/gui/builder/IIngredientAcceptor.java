// Stand-in for JEI's mezz.jei.api.gui.builder.IIngredientAcceptor.
package mezz.jei.api.gui.builder;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public interface IIngredientAcceptor<THIS extends IIngredientAcceptor<THIS>> {
    <I> THIS add(IIngredientType<I> type, I ingredient);

    THIS add(ItemStack stack);

    THIS add(ItemLike item);
}
