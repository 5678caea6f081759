/*
 * Advancement trigger reporting the outcome of a charge as one of three ChargeResult values,
 * together with whether the player was submerged. Game code calls trigger with both facts, and
 * each listening TriggerInstance checks them in matches. In JSON the keys are "player", "loot" for
 * the result, and "submerged". A CHARGED filter also accepts TRANSFORMED outcomes, while the other
 * two accept only their own value.
 */
package net.telnedex.magmaticfireflies.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.telnedex.magmaticfireflies.init.ModAdvancements;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.ContextAwarePredicate;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.StringRepresentable;

public class ChargeTarparzCriterionTrigger extends SimpleCriterionTrigger<ChargeTarparzCriterionTrigger.TriggerInstance> {

	@Override
	public Codec<TriggerInstance> codec() {
		return TriggerInstance.CODEC;
	}

	public void trigger(ServerPlayer serverPlayer, ChargeResult result, boolean isSubmerged) {
		this.trigger(serverPlayer, instance -> instance.matches(result, isSubmerged));
	}

	/**
	 * Requires the TRANSFORMED outcome, with no player condition and either submerged state.
	 */
	public static Criterion<TriggerInstance> transformed() {
		return ModAdvancements.CHARGE_TARPARZ_CRITERION_TRIGGER.get()
				.createCriterion(new TriggerInstance(Optional.empty(), Optional.of(ChargeResult.TRANSFORMED), Optional.empty())
				);
	}

	/**
	 * Each constant carries the lowercase name used for it in JSON.
	 */
	public enum ChargeResult implements StringRepresentable {
		EXPLODED("exploded"),
		TRANSFORMED("transformed"),
		CHARGED("charged");

		/**
		 * fromEnum maps JSON strings to constants through getSerializedName.
		 */
		private static final Codec<ChargeResult> CODEC = StringRepresentable.fromEnum(ChargeResult::values);
		private final String serializedName;
		ChargeResult(String serializedName) {
			this.serializedName = serializedName;
		}

		@Override
		public String getSerializedName() {
			return this.serializedName;
		}
	}

	public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<ChargeResult> result, Optional<Boolean> isSubmerged) implements SimpleCriterionTrigger.SimpleInstance {
		public static Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(
				in -> in.group(
						EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
						ChargeResult.CODEC.optionalFieldOf("loot").forGetter(TriggerInstance::result),
						Codec.BOOL.optionalFieldOf("submerged").forGetter(TriggerInstance::isSubmerged)
				).apply(in, TriggerInstance::new)
		);

		/**
		 * A set submerged flag must equal the reported one before the result is checked. Example:
		 * an instance with CHARGED and submerged true accepts (TRANSFORMED, true), rejects
		 * (EXPLODED, true) in the switch, and rejects (TRANSFORMED, false) at the first check.
		 */
		public boolean matches(ChargeResult type, boolean isSubmerged) {
			if (this.isSubmerged.isPresent() && this.isSubmerged.orElseThrow() != isSubmerged) {
				return false;
			}
			if (result.isPresent()) {
				return switch (result.orElseThrow()) {
					case EXPLODED -> type == ChargeResult.EXPLODED;
					case TRANSFORMED -> type == ChargeResult.TRANSFORMED;
					// A transformation counts as a charge here, so an advancement waiting for
					// CHARGED is also granted by TRANSFORMED.
					case CHARGED -> type == ChargeResult.CHARGED || type == ChargeResult.TRANSFORMED;
				};
			}

			return true;
		}
	}
}
