// Stand-in for Minecraft's com.mojang.blaze3d.pipeline.RenderPipeline.
package com.mojang.blaze3d.pipeline;

/**
 * Only a location; Minecraft's pipeline also holds shaders and render state.
 */
public record RenderPipeline(String location) {
}
