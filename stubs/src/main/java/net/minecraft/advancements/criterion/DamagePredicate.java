// Stand-in for Minecraft's net.minecraft.advancements.criterion.DamagePredicate.
package net.minecraft.advancements.criterion;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

public record DamagePredicate(Optional<MinMaxBounds.Doubles> takenDamage, Optional<EntityPredicate> sourceEntity) {
    public static final Codec<DamagePredicate> CODEC = Codec.of(p -> p, DamagePredicate.class::cast);

    /**
     * The dealt and blocked arguments are ignored here. Minecraft's predicate can also bound dealt
     * damage, require a block and test the damage type.
     */
    public boolean matches(ServerPlayer player, DamageSource source, float dealt, float taken, boolean blocked) {
        return takenDamage.map(b -> b.matches(taken)).orElse(true)
                && sourceEntity.map(p -> p.matches(player, source.getEntity())).orElse(true);
    }

    public static class Builder {
        private Optional<MinMaxBounds.Doubles> takenDamage = Optional.empty();
        private Optional<EntityPredicate> sourceEntity = Optional.empty();

        public static Builder damageInstance() {
            return new Builder();
        }

        public Builder takenDamage(MinMaxBounds.Doubles takenDamage) {
            this.takenDamage = Optional.of(takenDamage);
            return this;
        }

        public Builder sourceEntity(EntityPredicate sourceEntity) {
            this.sourceEntity = Optional.of(sourceEntity);
            return this;
        }

        public DamagePredicate build() {
            return new DamagePredicate(takenDamage, sourceEntity);
        }
    }
}
