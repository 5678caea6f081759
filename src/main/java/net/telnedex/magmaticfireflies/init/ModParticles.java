/*
 * Registers the red shriek particle type through the platform layer, builds it with
 * RedShriekParticleOption::createParticleType, and exposes it as a supplier. The empty init()
 * exists only to trigger loading the class.
 */
package net.telnedex.magmaticfireflies.init;

import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.particles.RedShriekParticleOption;
import net.minecraft.core.particles.ParticleType;

public final class ModParticles {
	public static final Supplier<ParticleType<RedShriekParticleOption>> RED_SHRIEK_PARTICLE = MagmaticFireflies.PLATFORM.registerParticle("red_shriek", RedShriekParticleOption::createParticleType);

	public static void init() {}
}
