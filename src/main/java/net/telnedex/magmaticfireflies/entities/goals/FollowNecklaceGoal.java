/*
 * Tempt behaviour that makes a mob follow living entities wearing any necklace, rather than ones
 * holding a tempting item. The item predicate matches the firefly necklace tag, but shouldFollow
 * is overridden so that worn accessories decide instead.
 */
package net.telnedex.magmaticfireflies.entities.goals;

import net.telnedex.magmaticfireflies.init.ModTags;
import net.telnedex.magmaticfireflies.items.AccessoriesUtil;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.TemptGoal;

/**
 * Follows entities that are wearing a firefly necklace.
 */
public class FollowNecklaceGoal extends TemptGoal {

    public FollowNecklaceGoal(PathfinderMob mob, double speedModifier, boolean canScare, double stopDistance) {
        super(mob, speedModifier, stack -> stack.is(ModTags.Items.FIREFLY_NECKLACES), canScare, stopDistance);
    }

    @Override
    protected boolean shouldFollow(LivingEntity entity){
        return AccessoriesUtil.isWearing(entity, AccessoriesUtil.Type.ANY_NECKLACE);
    }
}
