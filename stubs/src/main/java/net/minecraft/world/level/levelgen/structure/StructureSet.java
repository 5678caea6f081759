// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureSet.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;

/**
 * Minecraft's holds a weighted structure list instead.
 */
public record StructureSet(Holder<Structure> structure, RandomSpreadStructurePlacement placement) {
}
