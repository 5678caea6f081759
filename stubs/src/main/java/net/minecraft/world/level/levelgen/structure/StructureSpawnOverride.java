// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureSpawnOverride.
package net.minecraft.world.level.levelgen.structure;

/**
 * Empty here; Minecraft's record holds a bounding type and spawns.
 */
public record StructureSpawnOverride() {
}
