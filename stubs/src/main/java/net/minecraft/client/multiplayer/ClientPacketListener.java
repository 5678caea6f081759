// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener: the client's handling of the game packets it is handed in this JVM.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.RemotePlayer;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;

public class ClientPacketListener {
    private final ClientLevel level;

    public ClientPacketListener(ClientLevel level) {
        this.level = level;
    }

    // Makes the client's copy of the entity (a player's is a RemotePlayer), recreates it from the packet and adds it to the level.
    public void handleAddEntity(ClientboundAddEntityPacket packet) {
        Entity entity = packet.type() == EntityType.PLAYER ? new RemotePlayer(level) : packet.type().create(level, EntitySpawnReason.LOAD);
        // A null from create fails here; Minecraft's listener skips it.
        entity.recreateFromPacket(packet);
        level.addFreshEntity(entity);
    }

    // Removes each listed entity from the level.
    public void handleRemoveEntities(ClientboundRemoveEntitiesPacket packet) {
        for (int id : packet.entityIds()) level.removeEntity(id, Entity.RemovalReason.DISCARDED);
    }
}
