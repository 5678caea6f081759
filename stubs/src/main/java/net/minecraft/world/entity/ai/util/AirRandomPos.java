// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.AirRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public class AirRandomPos {
    @Nullable
    public static Vec3 getPosTowards(PathfinderMob mob, int radius, int yRange, int yOffset, Vec3 towards, double maxAngle) {
        RandomSource random = mob.getRandom();
        Vec3 direction = towards.subtract(mob.position());
        for (int attempt = 0; attempt < 10; attempt++) {
            double angle = Math.atan2(direction.z, direction.x) + (random.nextDouble() * 2 - 1) * maxAngle;
            double distance = radius * (0.5 + random.nextDouble() * 0.5);
            int dy = yOffset + (yRange > 0 ? random.nextInt(-yRange, yRange + 1) : 0);
            BlockPos pos = BlockPos.containing(mob.getX() + Math.cos(angle) * distance, mob.getY() + dy, mob.getZ() + Math.sin(angle) * distance);
            // Any air block passes. Vanilla also rejects spots outside the mob's restriction and
            // spots with a pathfinding malus.
            if (mob.level().getBlockState(pos).isAir()) return Vec3.atBottomCenterOf(pos);
        }
        return null;
    }
}
