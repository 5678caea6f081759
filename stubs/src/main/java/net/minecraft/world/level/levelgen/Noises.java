// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Noises.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class Noises {
    public static final ResourceKey<NormalNoise.NoiseParameters> NETHERRACK = create("netherrack");
    public static final ResourceKey<NormalNoise.NoiseParameters> NETHER_WART = create("nether_wart");

    private static ResourceKey<NormalNoise.NoiseParameters> create(String name) {
        return ResourceKey.create(Registries.NOISE, Identifier.withDefaultNamespace(name));
    }
}
