// Stand-in for Minecraft's net.minecraft.data.worldgen.Carvers.
package net.minecraft.data.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;

public class Carvers {
    public static final ResourceKey<ConfiguredWorldCarver<?>> NETHER_CAVE = ResourceKey.create(Registries.CONFIGURED_CARVER, Identifier.withDefaultNamespace("nether_cave"));
}
