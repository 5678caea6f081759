/*
 * Trigger fired with the attacking player and the struck firefly. Beyond the standard "player"
 * context condition, an instance may carry an EntityPredicate for the attacker ("attacker") and
 * one for the firefly ("firefly"). SimpleCriterionTrigger checks the context condition, then
 * matches tests the attacker before the firefly. of() builds both entity predicates from builders
 * and leaves the context condition empty.
 */
package net.telnedex.magmaticfireflies.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.init.ModAdvancements;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.ContextAwarePredicate;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

/**
 * Captures when a player attacks a magmatic firefly.
 * Can be targeted for specific attackers/fireflies
 */
public class FireflyAttackTrigger extends SimpleCriterionTrigger<FireflyAttackTrigger.TriggerInstance> {
	@Override
	public Codec<TriggerInstance> codec() {
		return TriggerInstance.CODEC;
	}

	public void trigger(ServerPlayer serverPlayer, MagmaticFireflyEntity firefly) {
		// The same player is both the one whose advancements are checked and the attacker tested
		// in matches.
		this.trigger(serverPlayer, instance -> instance.matches(serverPlayer, firefly));
	}

	/**
	 * The builders are built here, so later changes to them do not reach the criterion.
	 */
	public static Criterion<TriggerInstance> of(EntityPredicate.Builder player, EntityPredicate.Builder firefly) {
		return ModAdvancements.FIREFLY_ATTACK_TRIGGER.get()
				.createCriterion(new TriggerInstance(Optional.empty(), Optional.of(player.build()), Optional.of(firefly.build()))
				);
	}

	public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<EntityPredicate> playerPredicate,
								  Optional<EntityPredicate> entityPredicate) implements SimpleCriterionTrigger.SimpleInstance {
		public static Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(
				in -> in.group(
						EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
						EntityPredicate.CODEC.optionalFieldOf("attacker").forGetter(TriggerInstance::playerPredicate),
						EntityPredicate.CODEC.optionalFieldOf("firefly").forGetter(TriggerInstance::entityPredicate)
				).apply(in, TriggerInstance::new)
		);

		public boolean matches(ServerPlayer player, MagmaticFireflyEntity firefly) {
			// The player is passed as both the reference and the tested entity, so location-based
			// parts of the predicate are measured at the player.
			if (this.playerPredicate.isPresent() && !this.playerPredicate.orElseThrow().matches(player, player)) {
				return false;
			}
			// An absent firefly predicate accepts any firefly; otherwise the firefly is tested
			// with the player as reference, for example for distance.
			return this.entityPredicate.isEmpty() || this.entityPredicate.orElseThrow().matches(player, firefly);
		}
	}

}
