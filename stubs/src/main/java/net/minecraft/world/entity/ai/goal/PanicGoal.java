// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.PanicGoal: a recently hurt mob runs to a random spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return mob.getLastHurtByMob() != null && mob.getTarget() == null;
    }

    @Override
    public void start() {
        // This picks a plain random offset near the mob, while Minecraft searches for a reachable
        // random spot.
        double x = mob.getX() + mob.getRandom().nextInt(-5, 6);
        double y = mob.getY() + mob.getRandom().nextInt(-2, 3);
        double z = mob.getZ() + mob.getRandom().nextInt(-5, 6);
        mob.getNavigation().moveTo(x, y, z, speedModifier);
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }
}
