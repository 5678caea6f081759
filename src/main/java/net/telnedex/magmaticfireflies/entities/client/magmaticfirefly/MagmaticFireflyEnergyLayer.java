/*
 * Draws the scrolling energy-swirl overlay on its own firefly model, baked from
 * ENERGY_LAYER_LOCATION, only while the render state's isPowered flag is set.
 */
package net.telnedex.magmaticfireflies.entities.client.magmaticfirefly;

import java.util.function.Function;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.Identifier;

public class MagmaticFireflyEnergyLayer extends EnergySwirlLayer<MagmaticFireflyRenderState, MagmaticFireflyModel> {
    private static final Identifier POWER_LOCATION = Identifier.fromNamespaceAndPath("magmaticfireflies", "textures/entity/magmatic_firefly/energy.png");
    private final MagmaticFireflyModel model;

    public MagmaticFireflyEnergyLayer(RenderLayerParent<MagmaticFireflyRenderState, MagmaticFireflyModel> renderer, Function<ModelLayerLocation, ModelPart> modelSet) {
        super(renderer);
        // Bakes a separate model part rather than reusing the parent's body model, so this layer
        // has its own geometry.
        this.model = new MagmaticFireflyModel(modelSet.apply(MagmaticFireflyModel.ENERGY_LAYER_LOCATION));
    }

    @Override
    protected boolean isPowered(MagmaticFireflyRenderState magmaticFireflyRenderState) {
        return magmaticFireflyRenderState.isPowered;
    }

    /**
     * The texture scrolls 0.01 per tick of age, so after 100 ticks the offset is 1.0, one full
     * texture width.
     */
    protected float xOffset(float ageInTicks) {
        return ageInTicks * 0.01f;
    }

    protected Identifier getTextureLocation() {
        return POWER_LOCATION;
    }

    @Override
    protected MagmaticFireflyModel model() {
        return model;
    }
}
