/*
 * Builds a network serializer for firefly variant values from the variant's stream codec, and
 * passes it under the name "magmatic_firefly_variant" to the registration callback the caller
 * supplies.
 */
package net.telnedex.magmaticfireflies.init;

import java.util.function.BiConsumer;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyVariant;
import net.minecraft.network.syncher.EntityDataSerializer;

public final class ModEntitySerializers {
	public static final EntityDataSerializer<MagmaticFireflyVariant> MAGMATIC_FIREFLY_VARIANT = EntityDataSerializer
			.forValueType(MagmaticFireflyVariant.STREAM_CODEC);

	public static void register(BiConsumer<String, EntityDataSerializer<?>> event) {
		event.accept("magmatic_firefly_variant", MAGMATIC_FIREFLY_VARIANT);
	}
}
