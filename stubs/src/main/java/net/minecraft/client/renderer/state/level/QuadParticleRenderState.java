// Stand-in for Minecraft's net.minecraft.client.renderer.state.level.QuadParticleRenderState.
package net.minecraft.client.renderer.state.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.SingleQuadParticle;

import org.joml.Quaternionf;

public class QuadParticleRenderState {
    public final List<Quad> quads = new ArrayList<>();

    public void add(Quad quad) {
        quads.add(quad);
    }

    public record Quad(SingleQuadParticle.Layer layer, float x, float y, float z, Quaternionf rotation, float size, int color, int light) {
    }
}
