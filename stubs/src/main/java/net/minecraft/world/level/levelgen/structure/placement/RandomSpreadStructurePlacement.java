// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement.
package net.minecraft.world.level.levelgen.structure.placement;

public record RandomSpreadStructurePlacement(int spacing, int separation, RandomSpreadType spreadType, int salt) {
}
