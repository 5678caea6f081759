/*
 * A translucent, full-bright particle that can wait through a start delay before it is shown.
 * While the delay counts down, tick does nothing else and extract draws nothing, so the particle
 * stays hidden and does not age. Once visible, it drifts upward and fades over its twenty-tick
 * life. It draws two flat quads laid horizontally and facing opposite ways, so it can be seen from
 * above and from below. The provider gives each particle a random sprite from its set and colours
 * it pure red.
 */
package net.telnedex.magmaticfireflies.particles;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.state.level.QuadParticleRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.lighting.LightEngine;

import org.joml.Quaternionf;
import org.jspecify.annotations.Nullable;

public class RedShriekParticle extends SingleQuadParticle {

    public static final int LIFE_TIME = 20;
    /**
     * A quarter turn in radians, about pi over two, used to lay each quad flat.
     */
    private static final float X_ROT_STRAIGHT = 1.5708F;

    private int delay;

    protected RedShriekParticle(ClientLevel pLevel, double pX, double pY, double pZ, int delay, TextureAtlasSprite sprite) {
        super(pLevel, pX, pY, pZ, 0, 0, 0, sprite);
        // The drawn size is scaled again in getQuadSize: 0.85 times 0.35 gives about 0.30.
        this.quadSize = 0.85F;
        this.delay = delay;
        this.lifetime = LIFE_TIME;
        this.gravity = 0;
        xd = 0;
        // These are set after the super call, replacing the zero speeds passed to it with an
        // initial upward drift of 0.075 per tick and no horizontal motion.
        yd = 0.075;
        zd = 0;
    }

    @Override
    public float getQuadSize(float pScaleFactor) {
        return this.quadSize * 0.35F;
    }

    @Override
    public void extract(QuadParticleRenderState reusedState, Camera camera, float partialTicks) {
        if (this.delay <= 0) {
            // Alpha falls linearly with age plus the partial tick, so at age 10 of 20 it is 0.5.
            // The clamp holds it at 0 once the lifetime is reached.
            this.alpha = 1.0F - Mth.clamp((this.age + partialTicks) / this.lifetime, 0.0F, 1.0F);
            Quaternionf rotation = new Quaternionf();
            rotation.rotationX(-X_ROT_STRAIGHT);
            this.extractRotatedQuad(reusedState, camera, rotation, partialTicks);
            // The second quad is turned half a turn about Y and then tilted the opposite way about
            // X, so it faces away from the first.
            rotation.rotationYXZ(-Mth.PI, X_ROT_STRAIGHT, 0.0F);
            this.extractRotatedQuad(reusedState, camera, rotation, partialTicks);
        }
    }

    @Override
    protected int getLightCoords(float pPartialTicks) {
        // Block light is forced to the maximum level, so the particle shows at full brightness
        // even in dark places.
        return LightCoordsUtil.withBlock(super.getLightCoords(pPartialTicks), LightEngine.MAX_LEVEL);
    }

    @Override
    protected Layer getLayer() {
        return Layer.TRANSLUCENT;
    }

    @Override
    public void tick() {
        // A delayed particle skips super.tick, so movement, ageing and removal all wait until the
        // delay has counted down to zero.
        if(this.delay > 0)
            this.delay--;
        else
            super.tick();
    }

    public static class Provider implements ParticleProvider<RedShriekParticleOption> {
        private final SpriteSet sprite;

        public Provider(SpriteSet pSprite) {
            this.sprite = pSprite;
        }

        @Override
        public @Nullable Particle createParticle(RedShriekParticleOption type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, RandomSource random) {
            // The delay is taken from the particle option, which the payload sets per particle.
            RedShriekParticle redShriekParticle = new RedShriekParticle(level, x, y, z, type.delay(), this.sprite.get(random));
            redShriekParticle.setAlpha(1.0F);
            redShriekParticle.setColor(1F, 0F, 0F);
            return redShriekParticle;
        }
    }
}
