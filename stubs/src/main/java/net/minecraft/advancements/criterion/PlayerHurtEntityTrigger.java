// Stand-in for Minecraft's net.minecraft.advancements.criterion.PlayerHurtEntityTrigger.
package net.minecraft.advancements.criterion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class PlayerHurtEntityTrigger extends SimpleCriterionTrigger<PlayerHurtEntityTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    /**
     * The entity predicate is tested directly against the player and entity. Minecraft holds it as
     * a context-aware predicate and tests a loot context built for the hurt entity.
     */
    public void trigger(ServerPlayer player, Entity entity, DamageSource source, float dealt, float taken, boolean blocked) {
        this.trigger(player, i -> i.damage().map(d -> d.matches(player, source, dealt, taken, blocked)).orElse(true)
                && i.entity().map(p -> p.matches(player, entity)).orElse(true));
    }

    public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<DamagePredicate> damage,
                                  Optional<EntityPredicate> entity) implements SimpleCriterionTrigger.SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(in -> in.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                DamagePredicate.CODEC.optionalFieldOf("damage").forGetter(TriggerInstance::damage),
                EntityPredicate.CODEC.optionalFieldOf("entity").forGetter(TriggerInstance::entity)
        ).apply(in, TriggerInstance::new));

        public static Criterion<TriggerInstance> playerHurtEntity(DamagePredicate.Builder damage, Optional<EntityPredicate> entity) {
            return CriteriaTriggers.PLAYER_HURT_ENTITY.createCriterion(new TriggerInstance(Optional.empty(), Optional.of(damage.build()), entity));
        }
    }
}
