/*
 * Makes a firefly attack whatever the nearest player wearing the TARTARN accessory last hurt, and
 * records that player as the firefly's lastNecklaceWearer, which FireflyAttackGoal reads to grant
 * its advancement. canUse searches for players within three times the tempt range, ignoring line
 * of sight. It fires only when the player's last-hurt timestamp differs from the one saved at the
 * last start, so each new hit is answered once.
 */
package net.telnedex.magmaticfireflies.entities.goals;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.items.AccessoriesUtil;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

import org.jetbrains.annotations.Nullable;

/**
 * Targets whatever the nearest necklace wearer last hurt.
 */
public class NecklaceWeareHurtTargetGoal extends TargetGoal {
    private static final TargetingConditions TARGETING = TargetingConditions.forNonCombat().ignoreLineOfSight();
    private final TargetingConditions nearestWearerCondition;
    private final TargetingConditions targetCondition;
    private final MagmaticFireflyEntity firefly;
    @Nullable
    private LivingEntity wearerLastHurt;
    @Nullable
    private LivingEntity lastWearer;
    private int timestamp;

    public NecklaceWeareHurtTargetGoal(MagmaticFireflyEntity mob, boolean mustSee) {
        super(mob, mustSee);
        // Non-combat conditions with line of sight ignored let a wearer behind walls still count.
        nearestWearerCondition = NecklaceWeareHurtTargetGoal.TARGETING.copy().selector(this::shouldFollow);
        targetCondition = TargetingConditions.DEFAULT.copy().selector(this::targetSelector);
        this.firefly = mob;
    }
    protected boolean shouldFollow(LivingEntity entity, ServerLevel level) {
        return AccessoriesUtil.isWearing(entity, AccessoriesUtil.Type.TARTARN);
    }

    public boolean canUse() {
        this.lastWearer = getNearestWearer();
        if (this.lastWearer == null) {
            return false;
        } else {
            this.wearerLastHurt = this.lastWearer.getLastHurtMob();
            int lastHurtTimestamp = this.lastWearer.getLastHurtMobTimestamp();
            // The timestamp comparison rules out repeating an already handled hit; targetCondition
            // then filters the victim through targetSelector.
            return lastHurtTimestamp != this.timestamp && this.canAttack(this.wearerLastHurt, this.targetCondition);
        }
    }

    private boolean targetSelector(LivingEntity target, ServerLevel serverLevel) {
        // Pets owned by the current wearer are never chosen, and neither is any magmatic firefly.
        if (target instanceof OwnableEntity ownableEntity && ownableEntity.getOwner() == this.lastWearer) {
            return false;
        }
        return !(target instanceof MagmaticFireflyEntity);
    }

    public LivingEntity getNearestWearer() {
        // Only players are searched; for example, a tempt range of 10 gives a radius of 30 blocks.
        return getServerLevel(this.mob).getNearestPlayer(this.nearestWearerCondition.range(this.mob.getAttributeValue(Attributes.TEMPT_RANGE) * 3.0), this.mob);
    }


    @Override
    public void start() {
        this.mob.setTarget(this.wearerLastHurt);
        // Storing the wearer lets FireflyAttackGoal credit this player when the firefly lands a
        // hit.
        firefly.lastNecklaceWearer = lastWearer;
        if (this.lastWearer != null) {
            // Saving the timestamp stops canUse from firing again for the same hit.
            this.timestamp = this.lastWearer.getLastHurtMobTimestamp();
        }

        super.start();
    }
}
