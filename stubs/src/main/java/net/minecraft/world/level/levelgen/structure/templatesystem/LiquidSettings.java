// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/**
 * Lacks Minecraft's IGNORE_WATERLOGGING.
 */
public enum LiquidSettings { APPLY_WATERLOGGING }
