// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.LightningBoltRenderState.
package net.minecraft.client.renderer.entity.state;

public class LightningBoltRenderState extends EntityRenderState {
    public long seed;
}
