/*
 * Lets JEI list magmatic firefly variants as their own ingredient type and draw them as small
 * rotated 3D entity models instead of item icons. The helper, codec and renderers here are what
 * the plugin registers for that type. BaseRenderer draws both variant ingredients and
 * feeding-recipe results, keyed by whichever value it was built for. On its first render, each
 * renderer builds one render state per key from a single firefly entity, then draws the state
 * stored for the requested key. A ticker registered at build time advances wing and age values in
 * those states so the models animate. RendererBuilder sets scale and angles and produces either
 * kind of renderer.
 */
package net.telnedex.magmaticfireflies.integration.jei;

import com.mojang.serialization.Codec;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import mezz.jei.api.gui.ITickTimer;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientHelper;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.subtypes.UidContext;

import net.telnedex.magmaticfireflies.MagmaticFirefliesClient;
import net.telnedex.magmaticfireflies.entities.client.magmaticfirefly.MagmaticFireflyRenderState;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyVariant;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food.MagmaticFireflyFood;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food.MagmaticFireflyFoodRecipe;
import net.telnedex.magmaticfireflies.init.MagmaticFireflyVariants;
import net.telnedex.magmaticfireflies.init.ModEntityTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix3x2fStack;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.jspecify.annotations.Nullable;

public class FireflyIngredient {
    /**
     * Entity draw scale at builder scale 1; BaseRenderer multiplies it by the builder scale, so
     * 1.5 gives 54.
     */
    private static final int BASE_SCALE = 36;
    /**
     * Side length, in GUI pixels, of the square a renderer occupies at scale 1; at scale 1.5 it
     * becomes (int) 24.
     */
    private static final int BASE_SIZE = 16;

    /**
     * The ingredient type is identified by the variant class, and it is the key used wherever JEI
     * slots hold variants.
     */
    public static final IIngredientType<MagmaticFireflyVariant> TYPE =  () -> MagmaticFireflyVariant.class;
    /**
     * Both JEI's uid and the resource identifier come from the variant id, so two variants with
     * equal ids count as the same ingredient.
     */
    public static final IIngredientHelper<MagmaticFireflyVariant> HELPER = new IIngredientHelper<>() {
        @Override
        public IIngredientType<MagmaticFireflyVariant> getIngredientType() {
            return TYPE;
        }

        @Override
        public String getDisplayName(MagmaticFireflyVariant ingredient) {
            return ingredient.getDisplayName().getString();
        }

        @Override
        public Object getUid(MagmaticFireflyVariant ingredient, UidContext context) {
            return ingredient.getId();
        }

        @Override
        public Identifier getIdentifier(MagmaticFireflyVariant ingredient) {
            return ingredient.getId();
        }

        @Override
        public MagmaticFireflyVariant copyIngredient(MagmaticFireflyVariant ingredient) {
            // Returns the same instance rather than a copy, so JEI holds the shared variant object
            // itself.
            return ingredient;
        }

        @Override
        public String getErrorInfo(@Nullable MagmaticFireflyVariant ingredient) {
            if (ingredient == null) {
                return "null";
            }
            // Compares by identity against the registered array, so an equal but distinct instance
            // falls through to the last message.
            for (MagmaticFireflyVariant v : getAllVariantsArray()) {
                if (v == ingredient) {
                    return "error";
                }
            }
            return "not a registered variant";
        }
    };

    /**
     * Reuses the variant's own codec, so JEI serializes this ingredient the same way the variant
     * type does.
     */
    public static final Codec<MagmaticFireflyVariant> CODEC = MagmaticFireflyVariant.CODEC;

    /**
     * Default 16-pixel renderer with a yaw of 150 and a -17 degree tilt; the plugin registers it
     * as the ingredient list renderer.
     */
    public static final IngredientRenderer RENDERER = renderer()
            .setRot(150, -17)
            .buildIngredient();
    /**
     * 24-pixel renderer facing the other way (yaw 210), used for the feeding recipe's firefly
     * input slot.
     */
    public static final IngredientRenderer RENDERER_BIG = renderer()
            .setRot(210, -17)
            .setScale(1.5)
            .buildIngredient();
    /**
     * Draws nothing but keeps the 24-pixel size and the tooltip, so the recipe's output slot can
     * still be hovered while the category paints the result model itself.
     */
    public static final IIngredientRenderer<MagmaticFireflyVariant> HIDDEN_RENDERER_BIG = new HiddenIngredientRenderer((int) (1.5 * BASE_SIZE));


    public static List<MagmaticFireflyVariant> getAllVariants() {
        return MagmaticFireflyVariants.getAllVariants();
    }

    public static MagmaticFireflyVariant[] getAllVariantsArray() {
        return MagmaticFireflyVariants.getAllVariantsArray();
    }

    public static RendererBuilder renderer() {
        return new RendererBuilder();
    }

    /**
     * Category icon that cycles through every variant: the timer steps its value from 0 up to
     * length - 1 over 200 ticks, and VariantCycle uses that value as the array index.
     */
    public static IDrawable drawableFireflyAll(IGuiHelper guiHelper) {
        return new FireflyDrawable<>(RENDERER, new VariantCycle(
                guiHelper.createTickTimer(200, getAllVariantsArray().length - 1, false),
                getAllVariantsArray()
        ));
    }

    /**
     * Draws one prepared render state per key of type T; the keys come from allValues and each
     * state is customised by renderStateConsumer.
     */
    public static class BaseRenderer<T> {
        /**
         * Filled once by buildMap and read by both render and onTick; onTick changes the stored
         * states in place, so the next render shows the new frame.
         */
        private final Map<T, MagmaticFireflyRenderState> renderStateMap = new HashMap<>();
        private final double scale;
        private final float yRot;
        private final float xRot;
        private final int size;

        /**
         * Needed only until buildMap runs; both fields are set to null afterwards.
         */
        private Supplier<? extends Collection<T>> allValues;
        private BiConsumer<MagmaticFireflyRenderState, T> renderStateConsumer;

        private boolean firstRender;

        protected BaseRenderer(double scale, float yRot, float xRot, BiConsumer<MagmaticFireflyRenderState, T> renderStateConsumer, Supplier<? extends Collection<T>> allValues) {
            // Stored already multiplied: scale 1.5 becomes 54 and size becomes (int)(16 * 1.5) =
            // 24, with the cast dropping any fraction.
            this.scale = scale * BASE_SCALE;
            this.size = (int)(BASE_SIZE * scale);
            this.yRot = yRot;
            this.xRot = xRot;
            this.allValues = allValues;
            this.renderStateConsumer = renderStateConsumer;
            this.firstRender = true;
        }

        private void buildMap() {
            // One entity instance is the template for every key's state, and it is created with
            // the client level as it stands when buildMap runs.
            MagmaticFireflyEntity fireflyEntity = new MagmaticFireflyEntity(ModEntityTypes.MAGMATIC_FIREFLY.get(), Minecraft.getInstance().level);

            for (T v : allValues.get()) {
                renderStateMap.put(v, createRenderState(fireflyEntity, r -> renderStateConsumer.accept(r, v)));
            }
            // The check runs after the loop, so an empty supplier leaves the map empty and fails
            // here on the first render, not later as a missing state.
            if (allValues.get().isEmpty()) throw new IllegalArgumentException("No possible value");

            // After this, a second buildMap call would hit a null supplier; the firstRender flag
            // limits building to a single call.
            renderStateConsumer = null;
            allValues = null;
        }

        public int getSize() {
            return this.size;
        }

        public void render(@NotNull GuiGraphicsExtractor guiGraphics, T ingredient, int xOffset, int yOffset) {
            if (this.firstRender) {
                this.buildMap();
                this.firstRender = false;
            }

            MagmaticFireflyRenderState renderState = renderStateMap.get(ingredient);
            // A key that was not among the values supplied at build time has no state and fails
            // here.
            if (renderState == null) {
                throw new IllegalStateException("RenderState cannot be null");
            }

            // Flips the model by PI about Z, then tilts it about X by xRot converted from degrees,
            // so -17 becomes about -0.297 radians.
            Quaternionf rotation = new Quaternionf().rotateZ(Mth.PI);
            Quaternionf cameraRotation = new Quaternionf().rotateX(this.xRot * (Mth.PI/180F));
            rotation.mul(cameraRotation);

            // The entity box is given in screen coordinates, so the pose's current translation
            // (m20, m21) is added to the slot-relative corners. For example, offset (88, 4) under
            // a translation of (100, 50) at size 24 gives (188, 54) to (212, 78).
            Matrix3x2fStack pose = guiGraphics.pose();
            int x1 = xOffset;
            int y1 = yOffset;
            int x2 = xOffset + this.size;
            int y2 = yOffset + this.size;
            x1 = Math.round(x1 + pose.m20());
            y1 = Math.round(y1 + pose.m21());
            x2 = Math.round(x2 + pose.m20());
            y2 = Math.round(y2 + pose.m21());

            // Offsets the model by half its bounding-box height, which createRenderState has
            // already normalised to scale 1.
            Vector3f translation = new Vector3f(0, renderState.boundingBoxHeight / 2.0f, 0);
            guiGraphics.entity(
                    renderState,
                    (float)this.scale,
                    translation,
                    rotation,
                    cameraRotation,
                    x1, y1, x2, y2
            );
        }

        /**
         * Advances every stored state: age by 0.3 per call, and wing phase by 0.3 scaled by (1 -
         * fossilization). Fossilization 0.5 halves the wing speed and 1 stops it.
         */
        protected void onTick() {
            this.renderStateMap.forEach((k, v) -> {
                v.wingPhase += 0.3F * (1 - v.fossilization);
                v.ageInTicks += 0.3F;
            });
        }

        /**
         * Builds the state through the firefly's own entity renderer, then sets GUI lighting,
         * shadows, outline and angles. The caller's customisation runs last.
         */
        private MagmaticFireflyRenderState createRenderState(MagmaticFireflyEntity firefly, Consumer<MagmaticFireflyRenderState> renderStateConsumer) {
            EntityRenderDispatcher dispatcher = Minecraft.getInstance().getEntityRenderDispatcher();
            EntityRenderer<? super LivingEntity, ?> renderer = dispatcher.getRenderer(firefly);
            EntityRenderState renderState = renderer.createRenderState(firefly, 1.0F);

            renderState.lightCoords = 15728880;
            renderState.shadowPieces.clear();
            renderState.outlineColor = 0;

            if (renderState instanceof MagmaticFireflyRenderState fireflyRenderState) {
                fireflyRenderState.bodyRot = this.yRot;
                fireflyRenderState.yRot = this.yRot;
                // The tilt is copied into the model's pitch with its sign reversed, except in the
                // FALL_FLYING pose, which gets pitch 0.
                if (fireflyRenderState.pose != Pose.FALL_FLYING) {
                    fireflyRenderState.xRot = -this.xRot;
                } else {
                    fireflyRenderState.xRot = 0;
                }
                // Dividing by the state's scale and then setting scale to 1 expresses the box at
                // unit scale; height 0.6 at scale 2 becomes 0.3.
                fireflyRenderState.boundingBoxWidth /= fireflyRenderState.scale;
                fireflyRenderState.boundingBoxHeight /= fireflyRenderState.scale;
                fireflyRenderState.scale = 1.0F;

                // Runs after the defaults so the consumer can override any of them, for example
                // with the variant colour or a recipe's effect.
                renderStateConsumer.accept(fireflyRenderState);
                return fireflyRenderState;
            }

            throw new IllegalStateException("RenderState should extend MagmaticFireflyRenderState");
        }
    }

    /**
     * Renderer keyed by every registered variant, exposed to JEI as an ingredient renderer whose
     * tooltip is just the display name.
     */
    public static class IngredientRenderer extends BaseRenderer<MagmaticFireflyVariant> implements IIngredientRenderer<MagmaticFireflyVariant> {
        private IngredientRenderer(double scale, float yRot, float xRot, BiConsumer<MagmaticFireflyRenderState, MagmaticFireflyVariant> renderStateConsumer) {
            super(scale, yRot, xRot, renderStateConsumer, FireflyIngredient::getAllVariants);
        }

        @Override
        public int getWidth() {
            return this.getSize();
        }

        @Override
        public int getHeight() {
            return this.getSize();
        }

        @Override
        public void render(@NotNull GuiGraphicsExtractor guiGraphics, MagmaticFireflyVariant ingredient) {
            // Draws at offset 0,0; the slot position arrives through the pose translation that
            // render adds to the box corners.
            this.render(guiGraphics, ingredient, 0, 0);
        }

        @Override
        public List<Component> getTooltip(MagmaticFireflyVariant ingredient, TooltipFlag tooltipFlag) {
            return List.of(ingredient.getDisplayName());
        }
    }

    /**
     * Asks the supplier on every draw, so the icon shows whichever variant the timer currently
     * selects.
     */
    private record FireflyDrawable<T>(BaseRenderer<T> renderer, Supplier<T> variantSupplier) implements IDrawable {
        @Override
        public int getWidth() {
            return this.renderer.getSize();
        }

        @Override
        public int getHeight() {
            return this.renderer.getSize();
        }

        @Override
        public void draw(GuiGraphicsExtractor guiGraphics, int xOffset, int yOffset) {
            this.renderer.render(guiGraphics, this.variantSupplier.get(), xOffset, yOffset);
        }
    }

    /**
     * The empty render leaves the area blank, while width, height and tooltip still behave like a
     * visible ingredient.
     */
    private record HiddenIngredientRenderer(int size) implements IIngredientRenderer<MagmaticFireflyVariant> {

        @Override
        public void render(GuiGraphicsExtractor guiGraphics, MagmaticFireflyVariant ingredient) {

        }

        @Override
        public List<Component> getTooltip(MagmaticFireflyVariant ingredient, TooltipFlag tooltipFlag) {
            return List.of(ingredient.getDisplayName());
        }

        @Override
        public int getWidth() {
            return this.size;
        }

        @Override
        public int getHeight() {
            return this.size;
        }
    }

    private static class VariantCycle implements Supplier<MagmaticFireflyVariant> {
        private final ITickTimer tickTimer;
        private final MagmaticFireflyVariant[] variants;

        private VariantCycle(ITickTimer tickTimer, MagmaticFireflyVariant[] variants) {
            this.tickTimer = tickTimer;
            this.variants = variants;
            // Timer values run from 0 to getMaxValue, so the maximum must stay below the array
            // length for get() to index in bounds; with 5 variants the maximum may be at most 4.
            if (tickTimer.getMaxValue() >= variants.length) {
                throw new IllegalArgumentException("Tick Time Max Value cannot be higher than Variants length");
            }
        }

        @Override
        public MagmaticFireflyVariant get() {
            return this.variants[tickTimer.getValue()];
        }
    }

    /**
     * Defaults are scale 1 and both angles 0. Each build method also registers the new renderer's
     * onTick as a client ticker, so every renderer built here animates.
     */
    public static class RendererBuilder {
        private double scale;
        private float yRot;
        private float xRot;

        public RendererBuilder() {
            this.scale = 1;
            this.yRot = 0;
            this.xRot = 0;
        }

        public RendererBuilder setScale(double scale) {
            this.scale = scale;
            return this;
        }

        public RendererBuilder setRot(float yRot, float xRot) {
            this.yRot = yRot;
            this.xRot = xRot;
            return this;
        }

        public IngredientRenderer buildIngredient() {
            // Variant renderers only tint the model with the variant's colour.
            IngredientRenderer renderer = new IngredientRenderer(this.scale, this.yRot, this.xRot, (renderState, variant) -> renderState.color = variant.getColor());
            MagmaticFirefliesClient.addTicker(renderer::onTick);
            return renderer;
        }

        public BaseRenderer<MagmaticFireflyFoodRecipe> buildResult() {
            // Result renderers are keyed by recipe, and each state shows that recipe's effect,
            // applied through modifyRenderState.
            BaseRenderer<MagmaticFireflyFoodRecipe> renderer = new BaseRenderer<>(this.scale, this.yRot, this.xRot, FireflyIngredient::modifyRenderState, MagmaticFireflyFood::getAllRecipes);
            MagmaticFirefliesClient.addTicker(renderer::onTick);
            return renderer;
        }
    }

    /**
     * Applies the recipe as if it were fed its input item's default stack, writing the outcome
     * into the render state through getAccess().
     */
    private static void modifyRenderState(MagmaticFireflyRenderState renderState, MagmaticFireflyFoodRecipe recipe) {
        recipe.apply(recipe.input().getDefaultInstance(), renderState.getAccess());
    }
}
