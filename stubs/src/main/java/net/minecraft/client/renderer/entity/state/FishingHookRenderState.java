// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.FishingHookRenderState.
package net.minecraft.client.renderer.entity.state;

public class FishingHookRenderState extends EntityRenderState {
}
