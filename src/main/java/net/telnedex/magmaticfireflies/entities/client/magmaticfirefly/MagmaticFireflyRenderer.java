/*
 * Turns a firefly entity into a MagmaticFireflyRenderState each frame and draws the body texture,
 * then the glow and energy layers. extractRenderState copies the ground flag, color, jeb name
 * check, powered flag and fossilization, and interpolates the wing phase used by the model.
 */
package net.telnedex.magmaticfireflies.entities.client.magmaticfirefly;

import com.mojang.blaze3d.vertex.PoseStack;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class MagmaticFireflyRenderer extends AgeableMobRenderer<MagmaticFireflyEntity, MagmaticFireflyRenderState, MagmaticFireflyModel> {
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("magmaticfireflies", "textures/entity/magmatic_firefly/body.png");

    public MagmaticFireflyRenderer(EntityRendererProvider.Context context) {
        // The adult and baby models are baked from the same layer location, and the shadow radius
        // is 0.1.
        super(context, new MagmaticFireflyModel(context.bakeLayer(MagmaticFireflyModel.LAYER_LOCATION)), new MagmaticFireflyModel(context.bakeLayer(MagmaticFireflyModel.LAYER_LOCATION)), 0.1F);
        // Layers are added glow first, then energy, which sets the order they are submitted after
        // the body.
        this.addLayer(new MagmaticFireflyGlowLayer(this, context::bakeLayer));
        this.addLayer(new MagmaticFireflyEnergyLayer(this, context::bakeLayer));
    }

    public Identifier getTextureLocation(MagmaticFireflyRenderState magmaticFireflyRenderState) {
        return TEXTURE_LOCATION;
    }

    public MagmaticFireflyRenderState createRenderState() {
        return new MagmaticFireflyRenderState();
    }

    public void extractRenderState(MagmaticFireflyEntity firefly, MagmaticFireflyRenderState magmaticFireflyRenderState, float partialTicks) {
        super.extractRenderState(firefly, magmaticFireflyRenderState, partialTicks);
        magmaticFireflyRenderState.isOnGround = firefly.onGround();
        magmaticFireflyRenderState.color = firefly.getColor();
        // Uses the inherited name check, so a firefly named jeb_ gets the rainbow glow color.
        magmaticFireflyRenderState.isJeb = checkMagicName(firefly, "jeb_");
        magmaticFireflyRenderState.isPowered = firefly.isPowered();

        PoseStack matrixStack = new PoseStack();
        matrixStack.pushPose();

        // Read once and used both for the stored value and for the flap speed below.
        float fossilization = firefly.getFossilizationProgress();
        magmaticFireflyRenderState.fossilization = fossilization;

        // Interpolates within the tick: for example, a phase of 2.0 with a flap speed of 0.4 at
        // partialTicks 0.5 gives 2.2.
        magmaticFireflyRenderState.wingPhase = firefly.getWingPhase() + partialTicks * firefly.getFlapSpeed(fossilization);

        matrixStack.popPose();
    }
}
