/*
 * Renders the red lightning bolt as a jagged column of 8 segments, 16 units tall each, rising from
 * the entity's position. Horizontal offsets come from a random seeded with the bolt's seed, which
 * extractRenderState copies, so the shape stays the same from frame to frame while the seed does.
 * Each segment is two translucent red quads of different widths on the lightning render type.
 */
package net.telnedex.magmaticfireflies.entities.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.telnedex.magmaticfireflies.entities.common.RedLightningBoltEntity;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LightningBoltRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.util.RandomSource;

public class RedLightningBoltRenderer extends EntityRenderer<RedLightningBoltEntity, LightningBoltRenderState> {
    private static final int SEGMENTS = 8;
    /**
     * 8 segments of 16 give a bolt 128 units tall.
     */
    private static final float SEGMENT_HEIGHT = 16.0F;

    public RedLightningBoltRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void submit(LightningBoltRenderState renderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        // Reseeding on every submit gives the same offsets each frame.
        RandomSource random = RandomSource.create(renderState.seed);
        float[] xs = new float[SEGMENTS + 1];
        float[] zs = new float[SEGMENTS + 1];
        // Works from the top down: the top point xs[8], zs[8] stays at 0 on the entity's axis, and
        // each lower point moves -5 to 5 from the one above. Example: if the x rolls for i 7 and 6
        // are 7 and 2, xs[7] = 0 + 2 = 2 and xs[6] = 2 - 3 = -1.
        for (int i = SEGMENTS - 1; i >= 0; i--) {
            xs[i] = xs[i + 1] + random.nextInt(11) - 5;
            zs[i] = zs[i + 1] + random.nextInt(11) - 5;
        }
        submitNodeCollector.submitCustomGeometry(poseStack, RenderTypes.lightning(), (pose, buffer) -> {
            for (int i = 0; i < SEGMENTS; i++) {
                // Segment i spans y from 16i to 16i + 16, so segment 0 starts at the entity's
                // feet.
                float y0 = i * SEGMENT_HEIGHT, y1 = y0 + SEGMENT_HEIGHT;
                // Two overlapping quads, a thin inner and a wider outer one, each at alpha 0.3,
                // give a brighter core.
                for (float width : new float[]{0.1F, 0.25F}) {
                    // Offsets are scaled by 0.1, so one step moves the bolt at most 0.5 units;
                    // each quad is widened along x only, so it lies flat in the x-y plane.
                    buffer.addVertex(pose, xs[i] * 0.1F - width, y0, zs[i] * 0.1F).setColor(0.9F, 0.15F, 0.1F, 0.3F);
                    buffer.addVertex(pose, xs[i + 1] * 0.1F - width, y1, zs[i + 1] * 0.1F).setColor(0.9F, 0.15F, 0.1F, 0.3F);
                    buffer.addVertex(pose, xs[i + 1] * 0.1F + width, y1, zs[i + 1] * 0.1F).setColor(0.9F, 0.15F, 0.1F, 0.3F);
                    buffer.addVertex(pose, xs[i] * 0.1F + width, y0, zs[i] * 0.1F).setColor(0.9F, 0.15F, 0.1F, 0.3F);
                }
            }
        });
    }

    @Override
    public LightningBoltRenderState createRenderState() {
        return new LightningBoltRenderState();
    }

    @Override
    public void extractRenderState(RedLightningBoltEntity bolt, LightningBoltRenderState renderState, float partialTicks) {
        super.extractRenderState(bolt, renderState, partialTicks);
        // Copies the entity's seed so submit can rebuild the same shape.
        renderState.seed = bolt.seed;
    }
}
