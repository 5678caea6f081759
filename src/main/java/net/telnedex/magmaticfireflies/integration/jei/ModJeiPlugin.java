/*
 * Registers the firefly feeding integration with JEI: the feeding category, the variants as a
 * custom ingredient type, and every feeding recipe. JEI finds the class through the JeiPlugin
 * annotation and calls the register methods itself. The FIREFLY_FEEDING type links the category to
 * its recipes.
 */
package net.telnedex.magmaticfireflies.integration.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IModIngredientRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food.MagmaticFireflyFood;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food.MagmaticFireflyFoodRecipe;
import net.minecraft.resources.Identifier;

@JeiPlugin
public class ModJeiPlugin implements IModPlugin {
    /**
     * Shared key linking the category's getRecipeType to the recipes added in registerRecipes.
     */
    public static final IRecipeType<MagmaticFireflyFoodRecipe> FIREFLY_FEEDING = IRecipeType.create(
            Identifier.fromNamespaceAndPath("magmaticfireflies", "magmatic_firefly_feeding"),
            MagmaticFireflyFoodRecipe.class
    );

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IJeiHelpers jeiHelpers = registration.getJeiHelpers();
        IGuiHelper guiHelper = jeiHelpers.getGuiHelper();
        registration.addRecipeCategories(new FireflyRecipeCategory(guiHelper));
    }

    @Override
    public void registerIngredients(IModIngredientRegistration registration) {
        // Registers every variant so it appears in the ingredient list, with the helper for
        // identity, the small renderer for drawing and the codec for serialization.
        registration.register(FireflyIngredient.TYPE, FireflyIngredient.getAllVariants(), FireflyIngredient.HELPER, FireflyIngredient.RENDERER, FireflyIngredient.CODEC);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(FIREFLY_FEEDING, MagmaticFireflyFood.getAllRecipes());
    }

    @Override
    public Identifier getPluginUid() {
        // Fixed id that JEI uses to tell this plugin apart from others.
        return Identifier.fromNamespaceAndPath("magmaticfireflies", "jei_plugin");
    }
}
