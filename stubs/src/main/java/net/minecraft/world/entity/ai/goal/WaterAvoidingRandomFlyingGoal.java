// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.AirRandomPos;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomFlyingGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private Vec3 wanted;

    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (!mob.getNavigation().isDone() || mob.getRandom().nextInt(120) != 0) return false;
        Vec3 look = new Vec3(-Math.sin(Math.toRadians(mob.getYRot())), 0, Math.cos(Math.toRadians(mob.getYRot())));
        // Nothing here steers away from water, unlike Minecraft's goal of this name.
        wanted = AirRandomPos.getPosTowards(mob, 8, 7, 0, mob.position().add(look.scale(8)), Math.PI);
        return wanted != null;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(wanted.x, wanted.y, wanted.z, speedModifier);
    }
}
