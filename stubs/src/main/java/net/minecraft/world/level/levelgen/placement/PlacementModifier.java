// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier (modifiers are kept as plain data).
package net.minecraft.world.level.levelgen.placement;

/**
 * Minecraft's abstract getPositions is absent, so no modifier here acts.
 */
public abstract class PlacementModifier {
}
