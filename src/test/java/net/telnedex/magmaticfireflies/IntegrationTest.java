/*
 * Checks the mod's hooks into JEI, Jade and Curios. The JEI tests load ModJeiPlugin into a
 * PluginLoader and read back ingredients, recipes, the category and slot layouts, while Capture
 * records the firefly render states that the category draws. The Jade test collects the client
 * providers by target class and records tooltip lines as text plus arguments. The Curios test runs
 * the data provider and inspects slot and entity definitions; provider() is also used by
 * ClientTest.
 */
package net.telnedex.magmaticfireflies;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.load.PluginLoader;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.data.CachedOutput;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.telnedex.magmaticfireflies.datagen.ModLangProvider;
import net.telnedex.magmaticfireflies.entities.client.magmaticfirefly.MagmaticFireflyRenderState;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food.MagmaticFireflyFood;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food.MagmaticFireflyFoodRecipe;
import net.telnedex.magmaticfireflies.init.MagmaticFireflyVariants;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.integration.curios.ModCuriosDataProvider;
import net.telnedex.magmaticfireflies.integration.jade.ModJadePlugin;
import net.telnedex.magmaticfireflies.integration.jei.FireflyIngredient;
import net.telnedex.magmaticfireflies.integration.jei.FireflyRecipeCategory;
import net.telnedex.magmaticfireflies.integration.jei.ModJeiPlugin;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;

class IntegrationTest {
    /**
     * The firefly ingredients equal all variants, and the feeding recipes equal all food recipes.
     * For the purple mushroom recipe, slot 1 lists WARPED then MAUVEINE, and the first drawn state
     * is invisible and coloured 0xFF774A97.
     */
    @Test
    void jeiPageShowsFeedingRecipesAndPreviewsTheFedFirefly() {
        PluginLoader jei = jei();
        assertEquals(MagmaticFireflyVariants.getAllVariants(), jei.ingredients.get(FireflyIngredient.TYPE));
        assertEquals(MagmaticFireflyFood.getAllRecipes(), jei.recipes.get(ModJeiPlugin.FIREFLY_FEEDING));
        FireflyRecipeCategory category = (FireflyRecipeCategory) jei.categories.getFirst();
        assertEquals("magmaticfireflies:magmatic_firefly_feeding", category.getRecipeType().getUid().toString());
        MagmaticFireflyFoodRecipe mushroom = MagmaticFireflyFood.getFood(new ItemStack(ModBlocks.PURPLE_MUSHROOM.get()));
        List<PluginLoader.Slot> slots = jei.layout(category, mushroom);
        assertEquals(List.of(MagmaticFireflyVariants.WARPED.get(), MagmaticFireflyVariants.MAUVEINE.get()), slots.get(1).ingredients());
        Capture graphics = new Capture();
        category.draw(mushroom, null, graphics, 0, 0);
        assertTrue(graphics.states.getFirst().isInvisible);
        assertEquals(0xFF774A97, graphics.states.getFirst().color);
    }

    /**
     * The ashy pearl recipe has an OUTPUT slot at index 2 holding a fossilised firefly item.
     * Drawing it records an animated arrow labelled 250 at 59,9, and a preview state whose
     * fossilisation is above zero.
     */
    @Test
    void jeiRecipeWithAResultShowsItAndATimedArrow() {
        PluginLoader jei = jei();
        FireflyRecipeCategory category = (FireflyRecipeCategory) jei.categories.getFirst();
        MagmaticFireflyFoodRecipe pearl = MagmaticFireflyFood.getFood(new ItemStack(ModItems.ASHY_PEARL.get()));
        PluginLoader.Slot result = jei.layout(category, pearl).get(2);
        assertEquals(RecipeIngredientRole.OUTPUT, result.role());
        assertSame(ModItems.FOSSILIZED_MAGMATIC_FIREFLY.get(), ((ItemStack) result.ingredients().getFirst()).getItem());
        Capture graphics = new Capture();
        category.draw(pearl, null, graphics, 0, 0);
        assertTrue(graphics.calls.contains("drawable animated_recipe_arrow/250 at 59,9"));
        assertTrue(graphics.states.getFirst().fossilization > 0);
    }

    /**
     * A CRIMSON firefly gives one line: the variant key with the variant's translation key as
     * argument. After setFossilization(100, 400), the second line carries 75, which equals (400 −
     * 100) / 400 × 100.
     */
    @Test
    void jadeTooltipShowsVariantThenFossilizationOnceStarted() {
        Map<Class<?>, IEntityComponentProvider> providers = new HashMap<>();
        new ModJadePlugin().registerClient((provider, type) -> providers.put(type, provider));
        MagmaticFireflyEntity firefly = TestWorld.firefly(TestWorld.spot());
        firefly.setVariant(MagmaticFireflyVariants.CRIMSON.get());
        List<String> lines = new ArrayList<>();
        // Records each line as its string followed by its translation arguments. The cast fails if
        // a line is not translatable.
        ITooltip tooltip = line -> lines.add(line.getString() + List.of(((TranslatableContents) line.getContents()).getArgs()));
        providers.get(MagmaticFireflyEntity.class).appendTooltip(tooltip, () -> firefly, null);
        assertEquals(List.of("jade.magmaticfireflies.magmatic_firefly.variant[magmatic_firefly_variant.magmaticfireflies.crimson]"), lines);
        firefly.setFossilization(100, 400);
        lines.clear();
        providers.get(MagmaticFireflyEntity.class).appendTooltip(tooltip, () -> firefly, null);
        assertEquals("jade.magmaticfireflies.fossilization[75]", lines.get(1));
    }

    /**
     * Runs only the Curios data provider: necklace gets 1 slot and ring gets 2, and both go to
     * minecraft:player in that order. The necklace and the purple mushroom ring carry their tags,
     * the palistrom ring is not a necklace, and the lang provider names the necklace slot.
     */
    @Test
    void curiosDataDeclaresPlayerSlotsTagsAndNames(@TempDir Path out) {
        TestWorld.server();
        GatherDataEvent data = StandInLauncher.gatherData(out);
        ModCuriosDataProvider curios = provider(data, ModCuriosDataProvider.class);
        curios.run(CachedOutput.NO_CACHE).join();
        assertEquals(1, curios.slots.get("necklace").size);
        assertEquals(2, curios.slots.get("ring").size);
        assertEquals(List.of("minecraft:player"), curios.entities.get("players").entities);
        assertEquals(List.of("necklace", "ring"), curios.entities.get("players").slots);
        assertTrue(new ItemStack(ModItems.TARTARN_NECKLACE.get()).is(ModCuriosDataProvider.NECKLACE));
        assertTrue(new ItemStack(ModItems.PURPLE_MUSHROOM_RING.get()).is(ModCuriosDataProvider.RING));
        assertFalse(new ItemStack(ModItems.PALISTROM_RING.get()).is(ModCuriosDataProvider.NECKLACE));
        assertEquals("Necklace", provider(data, ModLangProvider.class).getTranslations().get("curios.identifier.necklace"));
    }

    /**
     * Gets the server first, as the other tests do, then loads ModJeiPlugin into a new
     * PluginLoader.
     */
    private static PluginLoader jei() {
        TestWorld.server();
        PluginLoader jei = new PluginLoader();
        jei.load(new ModJeiPlugin());
        return jei;
    }

    /**
     * A 320 by 240 graphics sink that records each entity render state passed to entity(). The
     * cast means drawing anything other than a firefly state fails.
     */
    private static class Capture extends GuiGraphicsExtractor {
        final List<MagmaticFireflyRenderState> states = new ArrayList<>();

        Capture() {
            super(320, 240);
        }

        @Override
        public void entity(EntityRenderState state, float scale, Vector3f at, Quaternionf rot, Quaternionf camera, int x0, int y0, int x1, int y1) {
            states.add((MagmaticFireflyRenderState) state);
        }
    }

    /**
     * Returns the first data provider of the given class from the gather event; orElseThrow fails
     * the test when none is registered.
     */
    static <T> T provider(GatherDataEvent data, Class<T> type) {
        return data.getProviders().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }
}
