/*
 * Melee attack for the magmatic firefly that, whenever an attack can be performed, grants an
 * advancement to the last necklace wearer if that is a server player, deals the hit and then
 * explodes a powered firefly. The constructor keeps a typed copy of the mob so firefly-only state
 * can be read during the attack check.
 */
package net.telnedex.magmaticfireflies.entities.goals;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.init.ModAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * Goal for attacking. Implemented to trigger advancements.
 */
public class FireflyAttackGoal extends MeleeAttackGoal {

    private final MagmaticFireflyEntity firefly;

    public FireflyAttackGoal(MagmaticFireflyEntity mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);

        firefly = mob;
    }

    @Override
    protected void checkAndPerformAttack(LivingEntity target){
        if (canPerformAttack(target)) {
            // The cooldown is reset before the hit, as in the base attack, so the next attempt
            // waits a full interval.
            resetAttackCooldown();

            //If the last necklace wearer is a player, grant advancement
            if (firefly.lastNecklaceWearer instanceof ServerPlayer serverPlayer) {
                ModAdvancements.FIREFLY_ATTACK_TRIGGER.get().trigger(serverPlayer, firefly);
            }

            // Damage lands before the power check, so a powered firefly hits its target first and
            // then explodes with power 2.0.
            this.mob.doHurtTarget(getServerLevel(this.mob), target);

            //EXPLODE!!!
            if (firefly.isPowered()) {
                firefly.explodeFirefly(getServerLevel(firefly), false, 2.0f);
            }
        }
    }
}
