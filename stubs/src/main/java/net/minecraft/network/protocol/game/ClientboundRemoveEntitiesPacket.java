// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket (the ids of the entities a client removes; no wire).
package net.minecraft.network.protocol.game;

public record ClientboundRemoveEntitiesPacket(int... entityIds) {}
