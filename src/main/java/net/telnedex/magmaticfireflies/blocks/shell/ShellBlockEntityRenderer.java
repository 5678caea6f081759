/*
 * Draws a shell's stored item as a flat, half-scale model just off the shell's inner surface, only
 * while the shell is open and holds something. extractRenderState copies facing, attach face,
 * offset, open state, shell size and the item model into the render state. submit then positions
 * the item from those values alone. Floor and ceiling shells are centred, offset, turned by facing
 * and laid flat; wall shells are placed against the side opposite their facing.
 */
package net.telnedex.magmaticfireflies.blocks.shell;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class ShellBlockEntityRenderer implements BlockEntityRenderer<ShellBlockEntity, ShellBlockEntityRenderState> {
    private final BlockEntityRendererProvider.Context context;

    public ShellBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.context = context;
    }

    @Override
    public void submit(ShellBlockEntityRenderState renderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        if (!renderState.inventory.isEmpty() && renderState.open) {
            // The lift grows in 1/128-block steps with shell size: size 0 gives 3*0.125/16 ≈
            // 0.0234 blocks, size 3 gives 6*0.125/16 ≈ 0.0469.
            float height = (renderState.shellSize + 3) * 0.125f / 16;
            poseStack.pushPose();

            if (renderState.face != AttachFace.WALL) { // Is attached to ceiling or floor
                if (renderState.face == AttachFace.FLOOR) { // Attached to floor
                    poseStack.translate(0.5, height,0.5);
                } else { // Attached to ceiling
                    // On the ceiling, the same lift is measured down from the block top.
                    poseStack.translate(0.5, 1-height,0.5);
                }
                // Only the horizontal part of the position offset is applied, and only for floor
                // and ceiling shells.
                poseStack.translate(renderState.offset.x, 0, renderState.offset.z);
                // Turns about Y by facing; UP and DOWN have no case and leave the item unturned.
                switch (renderState.direction) {
                    case NORTH -> poseStack.mulPose(Axis.YP.rotationDegrees(0));
                    case EAST  -> poseStack.mulPose(Axis.YP.rotationDegrees(270));
                    case SOUTH -> poseStack.mulPose(Axis.YP.rotationDegrees(180));
                    case WEST  -> poseStack.mulPose(Axis.YP.rotationDegrees(90));
                }
                // The 270° turn about X tips the item from upright to lying flat.
                poseStack.mulPose(Axis.XP.rotationDegrees(270));
            } else { // Attached to the side
                switch (renderState.direction) {
                    case NORTH -> {
                        // Wall shells sit height in from the side opposite their facing: NORTH
                        // puts the item near the south side at z = 1-height, EAST near the west
                        // side at x = height.
                        poseStack.translate(0.5, 0.5, 1-height);
                        poseStack.mulPose(Axis.YP.rotationDegrees(0));
                    }
                    case EAST -> {
                        poseStack.translate(height, 0.5, 0.5);
                        poseStack.mulPose(Axis.YP.rotationDegrees(270));
                    }
                    case SOUTH -> {
                        poseStack.translate(0.5, 0.5, height);
                        poseStack.mulPose(Axis.YP.rotationDegrees(180));
                    }
                    case WEST -> {
                        poseStack.translate(1-height, 0.5, 0.5);
                        poseStack.mulPose(Axis.YP.rotationDegrees(90));
                    }
                }
            }
            // Scaling comes after the translations, so those stay in block units.
            poseStack.scale(0.5f, 0.5f, 0.5f);
            renderState.inventory.submit(
                    poseStack, submitNodeCollector, renderState.lightCoords, OverlayTexture.NO_OVERLAY, renderState.outlineColor
            );
            poseStack.popPose();
        }
    }

    @Override
    public ShellBlockEntityRenderState createRenderState() {
        return new ShellBlockEntityRenderState();
    }

    @Override
    public void extractRenderState(ShellBlockEntity blockEntity, ShellBlockEntityRenderState renderState, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        BlockEntityRenderer.super.extractRenderState(blockEntity, renderState, partialTick, cameraPosition, breakProgress);

        renderState.direction = blockEntity.getBlockState().getValue(ShellBlock.FACING);
        renderState.face = blockEntity.getBlockState().getValue(ShellBlock.FACE);
        renderState.offset = blockEntity.getBlockState().getOffset(blockEntity.getBlockPos());
        renderState.open = blockEntity.getBlockState().getValue(ShellBlock.SHELL_OPEN);
        // Shell size is read from the block, cast to ShellBlock.
        renderState.shellSize = ((ShellBlock) blockEntity.getBlockState().getBlock()).getShellSize();
        renderState.outlineColor = 0;

        // Resolves the model for the stored stack, which may be empty and is then skipped by
        // submit, in the FIXED display context with seed 0.
        context.itemModelResolver().updateForTopItem(
                renderState.inventory,
                blockEntity.getInventory().getFirst(),
                ItemDisplayContext.FIXED,
                blockEntity.getLevel(), null, 0
        );
    }
}
