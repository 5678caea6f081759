// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions (the options of one particle kind).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
