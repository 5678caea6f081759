// Stand-in for Minecraft's net.minecraft.world.entity.EntitySpawnReason.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL,
    CHUNK_GENERATION,
    SPAWN_ITEM_USE,
    BREEDING,
    LOAD,
    EVENT,
    TRIGGERED,
    COMMAND
}
