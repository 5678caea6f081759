// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.CameraRenderState.
package net.minecraft.client.renderer.state.level;

import org.joml.Quaternionf;

public class CameraRenderState {
    public final Quaternionf orientation = new Quaternionf();
}
