// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.TerrainAdjustment.
package net.minecraft.world.level.levelgen.structure;

/**
 * Only NONE; Minecraft also has BURY, BEARD_THIN, BEARD_BOX, ENCAPSULATE.
 */
public enum TerrainAdjustment { NONE }
