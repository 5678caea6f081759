// Stand-in for Minecraft's net.minecraft.world.entity.EntitySpawnReason.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL,
    BREEDING,
    LOAD,
    EVENT,
    TRIGGERED,
    COMMAND
}
