// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import org.jetbrains.annotations.Nullable;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    /**
     * mustSee is ignored, while Minecraft drops a target it has not seen for too long when the
     * flag is set.
     */
    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    protected double getFollowDistance() {
        return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive() && mob.distanceToSqr(target) <= getFollowDistance() * getFollowDistance();
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }

    protected boolean canAttack(@Nullable LivingEntity target, TargetingConditions conditions) {
        return target != null && conditions.test(getServerLevel(mob), mob, target);
    }
}
