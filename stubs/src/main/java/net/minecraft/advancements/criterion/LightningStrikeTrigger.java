// Stand-in for Minecraft's net.minecraft.advancements.criterion.LightningStrikeTrigger.
package net.minecraft.advancements.criterion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.Optional;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class LightningStrikeTrigger extends SimpleCriterionTrigger<LightningStrikeTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    /**
     * Accepts any entity as the lightning and tests plain entity predicates directly. Minecraft's
     * trigger takes a lightning bolt and holds context-aware predicates, tested against loot
     * contexts built for each entity.
     */
    public void trigger(ServerPlayer player, Entity lightning, List<Entity> bystanders) {
        this.trigger(player, i -> i.lightning().map(p -> p.matches(player, lightning)).orElse(true)
                && i.bystander().map(p -> bystanders.stream().anyMatch(b -> p.matches(player, b))).orElse(true));
    }

    public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<EntityPredicate> lightning,
                                  Optional<EntityPredicate> bystander) implements SimpleCriterionTrigger.SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(in -> in.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                EntityPredicate.CODEC.optionalFieldOf("lightning").forGetter(TriggerInstance::lightning),
                EntityPredicate.CODEC.optionalFieldOf("bystander").forGetter(TriggerInstance::bystander)
        ).apply(in, TriggerInstance::new));

        public static Criterion<TriggerInstance> lightningStrike(Optional<EntityPredicate> lightning, Optional<EntityPredicate> bystander) {
            return CriteriaTriggers.LIGHTNING_STRIKE.createCriterion(new TriggerInstance(Optional.empty(), lightning, bystander));
        }
    }
}
