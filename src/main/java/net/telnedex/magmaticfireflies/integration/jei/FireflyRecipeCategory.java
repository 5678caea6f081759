/*
 * Lays out one firefly feeding recipe for JEI. On the left are the food item and a large model of
 * each eligible variant; in the middle is an arrow. On the right is the firefly as it looks after
 * the recipe, plus an item result when the recipe has one. setRecipe places the slots, and draw
 * paints what slots cannot show (the hand, the transformed model and the arrow) at positions that
 * match those slots.
 */
package net.telnedex.magmaticfireflies.integration.jei;

import java.util.HashMap;
import java.util.Map;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food.MagmaticFireflyFoodRecipe;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class FireflyRecipeCategory implements IRecipeCategory<MagmaticFireflyFoodRecipe> {
    private static final Identifier HAND_LOCATION = Identifier.fromNamespaceAndPath("magmaticfireflies", "textures/gui/jei/giving_hand.png");
    /**
     * Shared by every instance and keyed by recipe duration, so each distinct duration creates its
     * animated arrow only once.
     */
    private static final Map<Integer, IDrawableAnimated> ARROW_MAP = new HashMap<>();

    private final FireflyIngredient.BaseRenderer<MagmaticFireflyFoodRecipe> resultRenderer;
    private final IDrawable hand;
    private final IDrawable staticArrow;
    private final IDrawable fireflyIcon;
    private final IGuiHelper guiHelper;

    public FireflyRecipeCategory(IGuiHelper guiHelper) {
        this.fireflyIcon = FireflyIngredient.drawableFireflyAll(guiHelper);
        this.staticArrow = guiHelper.getRecipeArrow();
        this.guiHelper = guiHelper;

        // Same size and angle as RENDERER_BIG, but keyed by recipe, so each recipe's transformed
        // model gets its own state.
        this.resultRenderer = FireflyIngredient.renderer()
                .setScale(1.5)
                .setRot(210, -17)
                .buildResult();
        // Takes the whole 28x12 texture as one drawable.
        this.hand = guiHelper.drawableBuilder(HAND_LOCATION, 0, 0, 28, 12).setTextureSize(28, 12).build();
    }

    @Override
    public IRecipeType<MagmaticFireflyFoodRecipe> getRecipeType() {
        return ModJeiPlugin.FIREFLY_FEEDING;
    }

    @Override
    public Component getTitle() {
        return Component.translatable(MagmaticFireflyFoodRecipe.RECIPE_CATEGORY_LANG.formatted(MagmaticFireflies.MOD_ID));
    }

    @Override
    public int getWidth() {
        return 112;
    }

    @Override
    public int getHeight() {
        // 15 + 16 + 8 gives a height of 39 pixels.
        return 15+16+8;
    }

    @Override
    public IDrawable getIcon() {
        return this.fireflyIcon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, MagmaticFireflyFoodRecipe recipe, IFocusGroup focuses) {
        builder.addInputSlot(7, 4).add(recipe.input());
        // Firefly slot, filled below with every variant the recipe accepts.
        IRecipeSlotBuilder inputSlot = builder.addInputSlot(30, 4);
        IRecipeSlotBuilder hiddenResult;
        ItemStack res = recipe.result();
        // With an item result, the hidden firefly slot moves up from y 4 to -2 to leave room for
        // the item slot at (92, 23); draw uses the same two positions.
        if (res != null) {
            builder.addOutputSlot(92, 23).add(res);
            hiddenResult = builder.addOutputSlot(88, -2);
        }
        else hiddenResult = builder.addOutputSlot(88, 4);
        recipe.possibleVariants().forEach(v -> {
            // Each variant goes into both firefly slots: shown large on the input side and
            // invisible on the output side. There, draw paints the result model and the hidden
            // slot provides hovering and lookups.
            inputSlot.add(FireflyIngredient.TYPE, v).setCustomRenderer(FireflyIngredient.TYPE, FireflyIngredient.RENDERER_BIG);
            hiddenResult.add(FireflyIngredient.TYPE, v).setCustomRenderer(FireflyIngredient.TYPE, FireflyIngredient.HIDDEN_RENDERER_BIG);
        });
        // An invisible input lets a lookup of the spawn egg find these recipes without adding a
        // visible slot.
        builder.addInvisibleIngredients(RecipeIngredientRole.INPUT).add(ModItems.MAGMATIC_FIREFLY_SPAWN_EGG);
    }

    @Override
    public void draw(MagmaticFireflyFoodRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphicsExtractor guiGraphics, double mouseX, double mouseY) {
        this.hand.draw(guiGraphics, 0, 27-3);
        // These coordinates must match the hidden output slot placed in setRecipe.
        if (recipe.result() == null) this.resultRenderer.render(guiGraphics, recipe, 88, 4);
        else this.resultRenderer.render(guiGraphics, recipe, 88, -2);
        // A negative duration gives a static arrow; otherwise the animated arrow cycles over that
        // many ticks.
        if (recipe.duration() >= 0) {
            this.getAnimatedArrow(recipe.duration()).draw(guiGraphics, 59, 9);
        } else {
            this.staticArrow.draw(guiGraphics, 59, 9);
        }
    }

    private IDrawable getAnimatedArrow(int duration) {
        return ARROW_MAP.computeIfAbsent(duration, this.guiHelper::createAnimatedRecipeArrow);
    }
}
