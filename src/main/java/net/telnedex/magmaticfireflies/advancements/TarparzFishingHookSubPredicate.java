/*
 * Entity sub-predicate for advancement conditions that checks whether an entity is a
 * TarparzFishingHook and, optionally, whether its inOpenWater result equals the value read from
 * the isInOpenWater JSON field.
 */
package net.telnedex.magmaticfireflies.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.telnedex.magmaticfireflies.entities.common.TarparzFishingHook;
import net.minecraft.advancements.criterion.EntitySubPredicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public record TarparzFishingHookSubPredicate(Optional<Boolean> isInOpenWater) implements EntitySubPredicate {

    public static final MapCodec<TarparzFishingHookSubPredicate> CODEC =
        RecordCodecBuilder.mapCodec(
            in -> in
                .group(Codec.BOOL.optionalFieldOf("isInOpenWater")
                    .forGetter(TarparzFishingHookSubPredicate::isInOpenWater))
                .apply(in, TarparzFishingHookSubPredicate::new));

    @Override
    public MapCodec<? extends TarparzFishingHookSubPredicate> codec() {
        return CODEC;
    }

    @Override
    public boolean matches(Entity entity, ServerLevel serverLevel, @Nullable Vec3 pos) {

        if (entity instanceof TarparzFishingHook fishingHook) {
            // With no required value any hook matches; otherwise, for example with true required,
            // a hook whose inOpenWater returns false fails.
            return this.isInOpenWater.isEmpty() ||
                fishingHook.inOpenWater() == this.isInOpenWater.orElseThrow();
        }

        // Any other entity never matches, even when no value is required.
        return false;
    }

    public static TarparzFishingHookSubPredicate inOpenWater() {
        return new TarparzFishingHookSubPredicate(Optional.of(true));
    }
}
