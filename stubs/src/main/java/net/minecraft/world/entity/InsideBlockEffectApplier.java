// Stand-in for Minecraft's net.minecraft.world.entity.InsideBlockEffectApplier.
package net.minecraft.world.entity;

/**
 * This is empty here, while Minecraft's interface declares methods.
 */
public interface InsideBlockEffectApplier {
}
