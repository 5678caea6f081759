/*
 * Advancement trigger whose instances can filter on the rod used and on the stacks caught. Game
 * code calls trigger with the rod and the whole catch, and SimpleCriterionTrigger tests each
 * listening advancement's TriggerInstance through matches. Instances come from advancement JSON
 * through CODEC (keys "player", "rod", "loot") or from of(), which builds one with no conditions.
 */
package net.telnedex.magmaticfireflies.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collection;
import java.util.Optional;

import net.telnedex.magmaticfireflies.init.ModAdvancements;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.ContextAwarePredicate;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Captures when a rod catches loot in boiling water.
 * Can be targeted for specific rods and loot items.
 */
public class BoilingWaterFishingTrigger extends SimpleCriterionTrigger<BoilingWaterFishingTrigger.TriggerInstance> {
	@Override
	public Codec<TriggerInstance> codec() {
		return TriggerInstance.CODEC;
	}

	/**
	 * The "player" condition is checked by SimpleCriterionTrigger itself; matches only looks at
	 * rod and loot.
	 */
	public void trigger(ServerPlayer serverPlayer, ItemStack rod, Collection<ItemStack> loot) {
		this.trigger(serverPlayer, instance -> instance.matches(rod, loot));
	}

	/**
	 * All three conditions are empty, so any call to trigger satisfies this criterion.
	 */
	public static Criterion<TriggerInstance> of() {
		return ModAdvancements.BOILING_WATER_FISHING_TRIGGER.get()
				.createCriterion(new TriggerInstance(Optional.empty(), Optional.empty(), Optional.empty()));
	}

	public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<ItemPredicate> rod,
								  Optional<ItemPredicate> loot) implements SimpleCriterionTrigger.SimpleInstance {
		public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(
				in -> in.group(
								EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
								ItemPredicate.CODEC.optionalFieldOf("rod").forGetter(TriggerInstance::rod),
								ItemPredicate.CODEC.optionalFieldOf("loot").forGetter(TriggerInstance::loot)
						)
						.apply(in, TriggerInstance::new));

		/**
		 * The rod must pass if a rod predicate is set, and the loot passes if at least one stack
		 * matches. Example: a loot predicate for cod and a catch of salmon then cod stops at the
		 * second stack and returns true; an empty catch with a loot predicate set returns false.
		 */
		public boolean matches(ItemStack rod, Collection<ItemStack> loot) {
			if (this.rod.isPresent() && !this.rod.get().test(rod)) {
				return false;
			}

			if (this.loot.isPresent()) {
				boolean anyLootMatches = false;

				for (ItemStack stack : loot) {
					if (this.loot.get().test(stack)) {
						anyLootMatches = true;
						break;
					}
				}

				return anyLootMatches;
			} else {
				return true;
			}
		}
	}
}
