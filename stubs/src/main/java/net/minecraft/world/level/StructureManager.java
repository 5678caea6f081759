// Stand-in for Minecraft's net.minecraft.world.level.StructureManager (the level's structure lookups; the mod only passes it on).
package net.minecraft.world.level;

public class StructureManager {
}
