// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlag (one named feature flag).
package net.minecraft.world.flag;

public record FeatureFlag(String name) {
}
