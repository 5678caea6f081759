// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.TemptGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Predicate<ItemStack> items;
    private final boolean canScare;
    private final double stopDistance;
    private final TargetingConditions targetingConditions;
    @Nullable
    protected Player player;

    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
        this(mob, speedModifier, items, canScare, 2.5);
    }

    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare, double stopDistance) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.canScare = canScare;
        this.stopDistance = stopDistance;
        this.targetingConditions = TargetingConditions.forNonCombat().ignoreLineOfSight().selector((entity, level) -> shouldFollow(entity));
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    protected boolean shouldFollow(LivingEntity entity) {
        return items.test(entity.getMainHandItem()) || items.test(entity.getOffhandItem());
    }

    @Override
    public boolean canUse() {
        player = getServerLevel(mob).getNearestPlayer(targetingConditions.range(mob.getAttributeValue(Attributes.TEMPT_RANGE)), mob);
        return player != null;
    }

    @Override
    public boolean canContinueToUse() {
        return !(canScare && player != null && player.isShiftKeyDown()) && canUse();
    }

    @Override
    public void stop() {
        // Minecraft starts a cool-down here before the goal can start again, and this stub does
        // not.
        player = null;
        mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        // The mob does not turn to look at the player here, unlike Minecraft.
        if (mob.distanceToSqr(player) < stopDistance * stopDistance) {
            mob.getNavigation().stop();
        } else {
            mob.getNavigation().moveTo(player, speedModifier);
        }
    }
}
