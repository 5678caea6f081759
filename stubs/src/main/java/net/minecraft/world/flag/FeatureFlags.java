// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlags (the vanilla feature flag).
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlag VANILLA = new FeatureFlag("vanilla");
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry(FeatureFlagSet.of(VANILLA));
}
