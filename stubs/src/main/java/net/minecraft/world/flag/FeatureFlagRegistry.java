// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlagRegistry (all known feature flags).
package net.minecraft.world.flag;

public record FeatureFlagRegistry(FeatureFlagSet allFlags) {
}
