// Stand-in for Minecraft's net.minecraft.world.phys.HitResult (where a ray hit).
package net.minecraft.world.phys;

/**
 * Holds no location or type, unlike Minecraft's.
 */
public abstract class HitResult {
}
