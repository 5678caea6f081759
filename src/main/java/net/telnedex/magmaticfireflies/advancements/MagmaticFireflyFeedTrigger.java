/*
 * Trigger fired when a player feeds a firefly, with the player, the firefly and the item used.
 * Besides the standard "player" context condition, an instance may hold predicates for the feeder
 * ("feeder"), the firefly ("firefly") and the food ("food"). SimpleCriterionTrigger checks the
 * context condition, then matches checks feeder, food and firefly in that order, failing at the
 * first mismatch. of() sets only the food predicate, so the criterion fires for any player and any
 * firefly given a matching item.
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
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Captures when a player feeds a firefly.
 * Can be targeted for specific foods/players/fireflies
 */
public class MagmaticFireflyFeedTrigger extends SimpleCriterionTrigger<MagmaticFireflyFeedTrigger.TriggerInstance> {
	@Override
	public Codec<TriggerInstance> codec() {
		return TriggerInstance.CODEC;
	}

	public void trigger(ServerPlayer serverPlayer, MagmaticFireflyEntity firefly, ItemStack item) {
		// The same player is both the one whose advancements are checked and the feeder tested in
		// matches.
		this.trigger(serverPlayer, instance -> instance.matches(serverPlayer, firefly, item));
	}

	/**
	 * The food builder is built here, so later changes to it do not reach the criterion.
	 */
	public static Criterion<TriggerInstance> of(ItemPredicate.Builder foodPredicate) {
		return ModAdvancements.MAGMATIC_FIREFLY_FOOD_TRIGGER.get()
				.createCriterion(new TriggerInstance(Optional.empty(), Optional.empty(), Optional.empty(), Optional.of(foodPredicate.build()))
				);
	}

	public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<EntityPredicate> playerPredicate,
								  Optional<EntityPredicate> entityPredicate, Optional<ItemPredicate> foodPredicate) implements SimpleCriterionTrigger.SimpleInstance {
		public static Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(
				in -> in.group(
						EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
						EntityPredicate.CODEC.optionalFieldOf("feeder").forGetter(TriggerInstance::playerPredicate),
						EntityPredicate.CODEC.optionalFieldOf("firefly").forGetter(TriggerInstance::entityPredicate),
						ItemPredicate.CODEC.optionalFieldOf("food").forGetter(TriggerInstance::foodPredicate)
				).apply(in, TriggerInstance::new)
		);

		public boolean matches(ServerPlayer player, MagmaticFireflyEntity firefly, ItemStack food) {
			// The player is both reference and tested entity, so location-based parts are measured
			// at the player.
			if (this.playerPredicate.isPresent() && !this.playerPredicate.orElseThrow().matches(player, player)) {
				return false;
			}
			// Example: an instance made by of() with a predicate for one item returns false here
			// when any other item is fed, whatever the firefly.
			if (this.foodPredicate.isPresent() && !this.foodPredicate.orElseThrow().test(food)) {
				return false;
			}
			// An absent firefly predicate accepts any firefly; otherwise the firefly is tested
			// with the player as reference point.
			return this.entityPredicate.isEmpty() || this.entityPredicate.orElseThrow().matches(player, firefly);
		}
	}

}
