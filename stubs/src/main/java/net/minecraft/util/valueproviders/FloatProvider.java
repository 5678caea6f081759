// Stand-in for Minecraft's net.minecraft.util.valueproviders.FloatProvider (samples a float).
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public interface FloatProvider {
    float sample(RandomSource random);
}
