// Stand-in for Minecraft's net.minecraft.client.renderer.RenderPipelines.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class RenderPipelines {
    public static final RenderPipeline VIGNETTE = new RenderPipeline("minecraft:pipeline/vignette");
}
