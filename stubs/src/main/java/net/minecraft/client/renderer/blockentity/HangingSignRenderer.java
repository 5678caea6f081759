// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.HangingSignRenderer.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.SignRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.SignBlockEntity;

public class HangingSignRenderer implements BlockEntityRenderer<SignBlockEntity, SignRenderState> {
    public HangingSignRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public SignRenderState createRenderState() {
        return new SignRenderState();
    }

    /**
     * Draws nothing here, while Minecraft's renderer submits the sign's model and its text.
     */
    @Override
    public void submit(SignRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
    }
}
