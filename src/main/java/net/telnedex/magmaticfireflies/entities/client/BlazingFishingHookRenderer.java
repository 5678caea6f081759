/*
 * Draws the tarparz fishing hook as one textured square that is turned to face the camera, half a
 * block across, lit with the render state's light coordinates; only that square is drawn here.
 */
package net.telnedex.magmaticfireflies.entities.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.telnedex.magmaticfireflies.entities.common.TarparzFishingHook;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.FishingHookRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class BlazingFishingHookRenderer extends EntityRenderer<TarparzFishingHook, FishingHookRenderState> {
    private static final Identifier TEXTURE_LOCATION = Identifier.fromNamespaceAndPath("magmaticfireflies", "textures/entity/tarparz_fishing_hook.png");
    /**
     * Cutout rendering discards fully transparent texture pixels instead of blending them.
     */
    private static final RenderType RENDER_TYPE = RenderTypes.entityCutout(TEXTURE_LOCATION);

    public BlazingFishingHookRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void submit(FishingHookRenderState renderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        // Push and pop keep this scale and rotation from leaking into later draws.
        poseStack.pushPose();
        // Halving turns the quad's corners at ±0.5 into ±0.25, so the hook is 0.5 blocks across.
        poseStack.scale(0.5F, 0.5F, 0.5F);
        // Applying the camera orientation turns the quad to face the viewer.
        poseStack.mulPose(cameraRenderState.orientation);
        submitNodeCollector.submitCustomGeometry(poseStack, RENDER_TYPE, (pose, buffer) -> {
            // Colour -1 has all bits set, which is opaque white, so the texture shows unchanged; v
            // 0 sits on the upper corners, so the texture's top edge is drawn at the top.
            buffer.addVertex(pose, -0.5F, -0.5F, 0.0F).setColor(-1).setUv(0, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(renderState.lightCoords).setNormal(pose, 0, 1, 0);
            buffer.addVertex(pose, 0.5F, -0.5F, 0.0F).setColor(-1).setUv(1, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(renderState.lightCoords).setNormal(pose, 0, 1, 0);
            buffer.addVertex(pose, 0.5F, 0.5F, 0.0F).setColor(-1).setUv(1, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(renderState.lightCoords).setNormal(pose, 0, 1, 0);
            buffer.addVertex(pose, -0.5F, 0.5F, 0.0F).setColor(-1).setUv(0, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(renderState.lightCoords).setNormal(pose, 0, 1, 0);
        });
        poseStack.popPose();
    }

    @Override
    public FishingHookRenderState createRenderState() {
        // A plain FishingHookRenderState; submit reads only its light coordinates.
        return new FishingHookRenderState();
    }
}
