/*
 * Entity sub-predicate that passes only for living entities judged by AccessoriesUtil.isWearing to
 * wear the given accessory type. It serializes as one "is_wearing_accessory" field holding the
 * type, and tarparz and tartarn build the two preset instances.
 */
package net.telnedex.magmaticfireflies.advancements;

import com.mojang.serialization.MapCodec;

import net.telnedex.magmaticfireflies.items.AccessoriesUtil;
import net.minecraft.advancements.criterion.EntitySubPredicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public record IsWearingAccessoryPredicate(AccessoriesUtil.Type type) implements EntitySubPredicate {
	/**
	 * xmap makes the JSON value the bare type rather than a nested object around it.
	 */
	public static final MapCodec<IsWearingAccessoryPredicate> CODEC = AccessoriesUtil.Type.CODEC
			.xmap(IsWearingAccessoryPredicate::new, IsWearingAccessoryPredicate::type)
			.fieldOf("is_wearing_accessory");



	public static IsWearingAccessoryPredicate tarparz() {
		return new IsWearingAccessoryPredicate(AccessoriesUtil.Type.TARPARZ);
	}

	public static IsWearingAccessoryPredicate tartarn() {
		return new IsWearingAccessoryPredicate(AccessoriesUtil.Type.TARTARN);
	}

	@Override
	public MapCodec<IsWearingAccessoryPredicate> codec() {
		return CODEC;
	}

	@Override
	public boolean matches(Entity entity, ServerLevel serverLevel, @Nullable Vec3 pos) {
		LivingEntity livingEntity;

		// Entities that are not living fail at once, since isWearing accepts only a LivingEntity.
		if(entity instanceof LivingEntity) {
			livingEntity = (LivingEntity)entity;
		} else {
			return false;
		}

		return AccessoriesUtil.isWearing(livingEntity, type);
	}
}
