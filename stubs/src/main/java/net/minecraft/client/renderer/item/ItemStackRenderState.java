// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemStackRenderState.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    public ItemStack stack = ItemStack.EMPTY;
    public ItemDisplayContext displayContext = ItemDisplayContext.NONE;

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        // Hands the whole stack to the collector here, unlike Minecraft, which submits each
        // resolved layer.
        if (!isEmpty()) collector.submitItem(poseStack, stack, light, overlay, outlineColor);
    }
}
