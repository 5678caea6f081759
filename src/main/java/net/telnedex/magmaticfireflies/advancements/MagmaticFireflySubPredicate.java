/*
 * Entity sub-predicate that matches only magmatic fireflies, optionally filtered on whether they
 * are powered. The optional "charged" key is compared with isPowered, and charged() builds the
 * preset that requires a powered firefly.
 */
package net.telnedex.magmaticfireflies.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.minecraft.advancements.criterion.EntitySubPredicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public record MagmaticFireflySubPredicate(Optional<Boolean> isCharged) implements EntitySubPredicate {
	/**
	 * A MapCodec lets the "charged" key sit directly in the enclosing sub-predicate object.
	 */
	public static final MapCodec<MagmaticFireflySubPredicate> CODEC = RecordCodecBuilder.mapCodec(
			in -> in.group(Codec.BOOL.optionalFieldOf("charged").forGetter(MagmaticFireflySubPredicate::isCharged))
					.apply(in, MagmaticFireflySubPredicate::new)
	);

	@Override
	public MapCodec<? extends MagmaticFireflySubPredicate> codec() {
		return CODEC;
	}

	@Override
	public boolean matches(Entity entity, ServerLevel serverLevel, @Nullable Vec3 pos) {
		MagmaticFireflyEntity firefly;

		// Any other entity type fails, even when "charged" is absent.
		if(entity instanceof MagmaticFireflyEntity) {
			firefly = (MagmaticFireflyEntity)entity;
		} else {
			return false;
		}

		// An absent flag accepts any firefly; "charged": false accepts only unpowered ones and
		// true only powered ones.
		if (this.isCharged.isPresent() && firefly.isPowered() != this.isCharged.orElseThrow()) {
			return false;
		}

		return true;
	}

	public static MagmaticFireflySubPredicate charged() {
		return new MagmaticFireflySubPredicate(Optional.of(true));
	}
}
