// Stand-in for JEI's mezz.jei.api.registration.IModIngredientRegistration.
package mezz.jei.api.registration;

import java.util.Collection;

import com.mojang.serialization.Codec;

import mezz.jei.api.ingredients.IIngredientHelper;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;

public interface IModIngredientRegistration {
    <V> void register(IIngredientType<V> type, Collection<V> ingredients, IIngredientHelper<V> helper, IIngredientRenderer<V> renderer, Codec<V> codec);
}
