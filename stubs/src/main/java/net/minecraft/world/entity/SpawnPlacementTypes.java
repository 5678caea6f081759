// Stand-in for Minecraft's net.minecraft.world.entity.SpawnPlacementTypes.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
    SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
}
