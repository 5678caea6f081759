/*
 * Declares the key for a custom registry of magmatic firefly variants and builds that registry
 * through the platform layer. The platform receives a bootstrap callback that fills the new
 * registry from the variant and food bootstrap methods. registerRegistries hands the finished
 * registry to a caller-supplied consumer, such as a platform registration event.
 */
package net.telnedex.magmaticfireflies.init;

import java.util.function.Consumer;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyVariant;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food.MagmaticFireflyFood;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class ModRegistries {

	public static final ResourceKey<Registry<MagmaticFireflyVariant>> MAGMATIC_FIREFLY_VARIANTS =
			ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("magmaticfireflies","magmatic_firefly_variants"));

	public static final Registry<MagmaticFireflyVariant> MAGMATIC_FIREFLY_VARIANT_REGISTRY =
			MagmaticFireflies.PLATFORM.createRegistry(MAGMATIC_FIREFLY_VARIANTS, true, r -> {
				// Variants are bootstrapped before food, both into the same registry argument.
				MagmaticFireflyVariants.bootstrap(r);
				MagmaticFireflyFood.bootstrap(r);
			});

	private ModRegistries() {}

	/**
	 * Passes the single registry created above to the consumer; calling it more than once hands
	 * over the same instance again.
	 */
	public static void registerRegistries(Consumer<Registry<?>> event) {
		event.accept(MAGMATIC_FIREFLY_VARIANT_REGISTRY);
	}
}
