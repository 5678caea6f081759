// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType.
package net.minecraft.world.level.levelgen.structure.placement;

/**
 * Only LINEAR here; Minecraft also has TRIANGULAR.
 */
public enum RandomSpreadType { LINEAR }
