// Stand-in for NeoForge's net.neoforged.neoforge.registries.datamaps.DataMapType.
package net.neoforged.neoforge.registries.datamaps;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record DataMapType<R, T>(ResourceKey<? extends Registry<R>> registryKey, Identifier id) {
}
