// Stand-in for Minecraft's net.minecraft.util.ParticleUtils (spawns particles around a block).
package net.minecraft.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class ParticleUtils {
    // Particles along the block's centre line on the axis, spread across it.
    public static void spawnParticlesAlongAxis(Direction.Axis axis, Level level, BlockPos pos, double spread, ParticleOptions particle, IntProvider count) {
        Vec3 c = Vec3.atCenterOf(pos);
        RandomSource random = level.getRandom();
        for (int i = count.sample(random); i > 0; i--) {
            double along = random.nextDouble() - 0.5;
            double x = axis == Direction.Axis.X ? along : (random.nextDouble() - 0.5) * spread;
            double y = axis == Direction.Axis.Y ? along : (random.nextDouble() - 0.5) * spread;
            double z = axis == Direction.Axis.Z ? along : (random.nextDouble() - 0.5) * spread;
            // Zero velocity and a cross offset of ±spread/2 here; Minecraft uses ±spread and a
            // random speed along the axis.
            level.addParticle(particle, c.x + x, c.y + y, c.z + z, 0, 0, 0);
        }
    }
}
