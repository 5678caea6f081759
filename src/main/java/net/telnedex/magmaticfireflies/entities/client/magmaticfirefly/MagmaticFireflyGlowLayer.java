/*
 * Draws the glow texture over a second firefly model baked from GLOW_LAYER_LOCATION. It is tinted
 * by the render state's getColorAdjusted, which is rainbow-lerped for jeb, grayed by fossilization
 * and partly transparent when invisible.
 */
package net.telnedex.magmaticfireflies.entities.client.magmaticfirefly;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Function;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class MagmaticFireflyGlowLayer extends RenderLayer<MagmaticFireflyRenderState, MagmaticFireflyModel> {
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("magmaticfireflies", "textures/entity/magmatic_firefly/glow.png");
    /**
     * Built once from the constant texture and shared by every instance, using a cutout type so
     * transparent texels are skipped.
     */
    private static final RenderType RENDER_TYPE = RenderTypes.entityCutout(TEXTURE_LOCATION);

    private final MagmaticFireflyModel model;

    public MagmaticFireflyGlowLayer(RenderLayerParent<MagmaticFireflyRenderState, MagmaticFireflyModel> renderer, Function<ModelLayerLocation, ModelPart> modelSet) {
        super(renderer);
        this.model = new MagmaticFireflyModel(modelSet.apply(MagmaticFireflyModel.GLOW_LAYER_LOCATION));
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector nodeCollector, int packedLight, MagmaticFireflyRenderState renderState, float yRot, float xRot) {
        int color = renderState.getColorAdjusted();
        // The incoming packedLight is passed through, so the glow is lit the same as the body. A
        // white-overlay progress of 0 keeps only the hurt tint. Passing outlineColor lets the
        // glowing-effect outline include this layer.
        nodeCollector.submitModel(this.model, renderState, poseStack, RENDER_TYPE, packedLight, LivingEntityRenderer.getOverlayCoords(renderState, 0.0F), color, null, renderState.outlineColor, null);
    }
}
