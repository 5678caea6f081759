// Stand-in for Minecraft's net.minecraft.advancements.criterion.EntityPredicate.
package net.minecraft.advancements.criterion;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.HolderGetter;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

/**
 * Keeps only type, distance, location, equipment and sub-predicate. Minecraft's predicate also
 * tests effects, flags, NBT, vehicle, passenger, team and more, none of which this stub can check.
 */
public record EntityPredicate(Optional<EntityType<?>> type, Optional<DistancePredicate> distance, Optional<LocationPredicate> location,
                              Optional<EntityEquipmentPredicate> equipment, Optional<EntitySubPredicate> subPredicate) {
    public static final Codec<EntityPredicate> CODEC = Codec.of(p -> p, EntityPredicate.class::cast);
    public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = Codec.of(p -> p, ContextAwarePredicate.class::cast);

    public static ContextAwarePredicate wrap(EntityPredicate predicate) {
        return new ContextAwarePredicate(List.of(new LootItemEntityPropertyCondition(Optional.of(predicate), LootContext.EntityTarget.THIS)));
    }

    public static LootContext createContext(ServerPlayer player, Entity entity) {
        LootParams params = new LootParams.Builder((ServerLevel) player.level())
                .withParameter(LootContextParams.THIS_ENTITY, entity)
                .withParameter(LootContextParams.ORIGIN, player.position())
                .create(LootContextParamSets.ADVANCEMENT_ENTITY);
        return new LootContext(params, RandomSource.create());
    }

    public boolean matches(ServerPlayer player, @Nullable Entity entity) {
        return matches((ServerLevel) player.level(), player.position(), entity);
    }

    public boolean matches(ServerLevel level, @Nullable Vec3 origin, @Nullable Entity entity) {
        if (entity == null || type.isPresent() && entity.getType() != type.get()) return false;
        Vec3 pos = entity.position();
        if (distance.isPresent() && (origin == null || !distance.get().matches(origin.x, origin.y, origin.z, pos.x, pos.y, pos.z))) return false;
        if (location.isPresent() && !location.get().matches(level, pos.x, pos.y, pos.z)) return false;
        if (equipment.isPresent() && !equipment.get().matches(entity)) return false;
        return subPredicate.isEmpty() || subPredicate.get().matches(entity, level, origin);
    }

    public static class Builder {
        private Optional<EntityType<?>> type = Optional.empty();
        private Optional<DistancePredicate> distance = Optional.empty();
        private Optional<LocationPredicate> location = Optional.empty();
        private Optional<EntityEquipmentPredicate> equipment = Optional.empty();
        private Optional<EntitySubPredicate> subPredicate = Optional.empty();

        public static Builder entity() {
            return new Builder();
        }

        /**
         * The lookup argument is ignored, and the type is later compared by identity. Minecraft
         * builds an entity-type predicate through the lookup instead.
         */
        public Builder of(HolderGetter<EntityType<?>> entityTypes, EntityType<?> type) {
            this.type = Optional.of(type);
            return this;
        }

        public Builder distance(DistancePredicate distance) {
            this.distance = Optional.of(distance);
            return this;
        }

        public Builder located(LocationPredicate.Builder location) {
            this.location = Optional.of(location.build());
            return this;
        }

        public Builder equipment(EntityEquipmentPredicate equipment) {
            this.equipment = Optional.of(equipment);
            return this;
        }

        public Builder subPredicate(EntitySubPredicate subPredicate) {
            this.subPredicate = Optional.of(subPredicate);
            return this;
        }

        public EntityPredicate build() {
            return new EntityPredicate(type, distance, location, equipment, subPredicate);
        }
    }
}
