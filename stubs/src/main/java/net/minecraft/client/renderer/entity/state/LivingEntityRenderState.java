// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.LivingEntityRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.Pose;

public class LivingEntityRenderState extends EntityRenderState {
    public float bodyRot, yRot, xRot;
    public float scale = 1.0F;
    public boolean isBaby;
    public Pose pose = Pose.STANDING;
}
