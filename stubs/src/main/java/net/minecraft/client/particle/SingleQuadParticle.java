// Stand-in for Minecraft's net.minecraft.client.particle.SingleQuadParticle.
package net.minecraft.client.particle;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.level.QuadParticleRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.joml.Quaternionf;

public abstract class SingleQuadParticle extends Particle {
    protected float quadSize = 0.1F;
    protected float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F, alpha = 1.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, TextureAtlasSprite sprite) {
        super(level, x, y, z, xd, yd, zd);
    }

    public float getQuadSize(float partialTick) {
        return quadSize;
    }

    public abstract void extract(QuadParticleRenderState state, Camera camera, float partialTick);

    protected void extractRotatedQuad(QuadParticleRenderState state, Camera camera, Quaternionf rotation, float partialTick) {
        int color = (int) (alpha * 255) << 24 | (int) (rCol * 255) << 16 | (int) (gCol * 255) << 8 | (int) (bCol * 255);
        // Uses the current position, while Minecraft interpolates between the previous and current
        // position with partialTick.
        state.add(new QuadParticleRenderState.Quad(getLayer(), (float) x, (float) y, (float) z, new Quaternionf(rotation),
                getQuadSize(partialTick), color, getLightCoords(partialTick)));
    }

    protected abstract Layer getLayer();

    public void setColor(float r, float g, float b) {
        rCol = r;
        gCol = g;
        bCol = b;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public enum Layer {
        TRANSLUCENT
    }
}
