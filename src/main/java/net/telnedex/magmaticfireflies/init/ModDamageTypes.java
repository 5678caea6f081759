/*
 * Creates resource keys for two damage types in the magmaticfireflies namespace, and bootstrap
 * pairs each key with its DamageType definition so that lookups by key during data generation
 * resolve to these values.
 */
package net.telnedex.magmaticfireflies.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageEffects;
import net.minecraft.world.damagesource.DamageScaling;
import net.minecraft.world.damagesource.DamageType;

public class ModDamageTypes {

	public static final ResourceKey<DamageType> FIREFLY_SUICIDE = createKey("firefly_self_explosion");
	public static final ResourceKey<DamageType> BOILING_WATER = createKey("boiling_water");

	public static void bootstrap(BootstrapContext<DamageType> context) {
		// Both types always scale with difficulty and add 0.1 exhaustion. They differ only in
		// message id and in the hurt versus burning effect.
		context.register(FIREFLY_SUICIDE,
				new DamageType("fireflySelfExlosion", DamageScaling.ALWAYS, 0.1F, DamageEffects.HURT));
		context.register(BOILING_WATER,
				new DamageType("inBoilingWater", DamageScaling.ALWAYS, 0.1F, DamageEffects.BURNING));
	}

	/**
	 * A path such as "boiling_water" becomes magmaticfireflies:boiling_water inside the damage
	 * type registry.
	 */
	public static ResourceKey<DamageType> createKey(String pName) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.fromNamespaceAndPath("magmaticfireflies", pName));
	}
}
