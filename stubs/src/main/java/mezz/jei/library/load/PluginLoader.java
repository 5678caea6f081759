// Stand-in for JEI's mezz.jei.library.load.PluginLoader: runs a plugin's registrations, keeps what it registered, lays out recipes.
package mezz.jei.library.load;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.ITickTimer;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientHelper;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;
import mezz.jei.api.registration.IModIngredientRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class PluginLoader implements IModIngredientRegistration, IRecipeCategoryRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
    public final Map<IIngredientType<?>, List<?>> ingredients = new LinkedHashMap<>();
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<IRecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    // Client ticks so far; drive the tick timers.
    public int ticks;

    public void load(IModPlugin plugin) {
        plugin.registerIngredients(this);
        plugin.registerCategories(this);
        plugin.registerRecipes(this);
    }

    public <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        category.setRecipe(new IRecipeLayoutBuilder() {
            public IRecipeSlotBuilder addInputSlot(int x, int y) {
                return slot(RecipeIngredientRole.INPUT, x, y);
            }

            public IRecipeSlotBuilder addOutputSlot(int x, int y) {
                return slot(RecipeIngredientRole.OUTPUT, x, y);
            }

            public Slot addInvisibleIngredients(RecipeIngredientRole role) {
                return slot(role, -1, -1);
            }

            private Slot slot(RecipeIngredientRole role, int x, int y) {
                Slot slot = new Slot(role, x, y, new ArrayList<>());
                slots.add(slot);
                return slot;
            }
        }, recipe, new IFocusGroup() {});
        return slots;
    }

    public record Slot(RecipeIngredientRole role, int x, int y, List<Object> ingredients) implements IRecipeSlotBuilder {
        public <I> IRecipeSlotBuilder add(IIngredientType<I> type, I ingredient) {
            ingredients.add(ingredient);
            return this;
        }

        public IRecipeSlotBuilder add(ItemStack stack) {
            ingredients.add(stack);
            return this;
        }

        public IRecipeSlotBuilder add(ItemLike item) {
            return add(new ItemStack(item));
        }

        /**
         * Ignores the renderer; JEI would draw this slot's ingredients with it.
         */
        public <T> IRecipeSlotBuilder setCustomRenderer(IIngredientType<T> type, IIngredientRenderer<T> renderer) {
            return this;
        }
    }

    public <V> void register(IIngredientType<V> type, Collection<V> list, IIngredientHelper<V> helper, IIngredientRenderer<V> renderer, Codec<V> codec) {
        // Keeps only a copy of the ingredient list; the helper, renderer and codec are dropped,
        // whereas JEI registers them with the ingredient type.
        ingredients.put(type, List.copyOf(list));
    }

    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    public void addRecipeCategories(IRecipeCategory<?>... added) {
        categories.addAll(List.of(added));
    }

    public <T> void addRecipes(IRecipeType<T> type, List<T> list) {
        recipes.computeIfAbsent(type, k -> new ArrayList<>()).addAll(list);
    }

    public IGuiHelper getGuiHelper() {
        return this;
    }

    public ITickTimer createTickTimer(int ticksPerCycle, int maxValue, boolean countDown) {
        return new ITickTimer() {
            public int getValue() {
                int value = (int) ((long) (ticks % ticksPerCycle) * (maxValue + 1) / ticksPerCycle);
                return countDown ? maxValue - value : value;
            }

            public int getMaxValue() {
                return maxValue;
            }
        };
    }

    public IDrawable getRecipeArrow() {
        return new Drawable("recipe_arrow", 24, 17);
    }

    public IDrawableAnimated createAnimatedRecipeArrow(int ticksPerCycle) {
        return new Drawable("animated_recipe_arrow/" + ticksPerCycle, 24, 17);
    }

    public IDrawableBuilder drawableBuilder(Identifier texture, int u, int v, int width, int height) {
        return new IDrawableBuilder() {
            // Texture size is ignored here, unlike JEI, where it sets the texture dimensions used
            // for the UV coordinates.
            public IDrawableBuilder setTextureSize(int w, int h) {
                return this;
            }

            public IDrawable build() {
                // u and v are dropped; the drawable keeps only the texture name and size.
                return new Drawable(texture.toString(), width, height);
            }
        };
    }

    record Drawable(String name, int getWidth, int getHeight) implements IDrawableAnimated {
        public void draw(GuiGraphicsExtractor graphics, int x, int y) {
            // Records a description of the call on the graphics object instead of drawing
            // anything.
            graphics.calls.add("drawable %s at %d,%d".formatted(name, x, y));
        }
    }
}
