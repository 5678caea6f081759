// Stand-in for Minecraft's net.minecraft.world.attribute.AmbientParticle.
package net.minecraft.world.attribute;

import net.minecraft.core.particles.ParticleOptions;

public record AmbientParticle(ParticleOptions particle, float probability) {
}
