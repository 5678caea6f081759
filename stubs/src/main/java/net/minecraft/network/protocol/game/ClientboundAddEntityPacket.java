// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundAddEntityPacket (what a client needs to make its copy of an entity; no wire).
package net.minecraft.network.protocol.game;

import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public record ClientboundAddEntityPacket(int id, EntityType<?> type, Vec3 position, int data) {
    public ClientboundAddEntityPacket(Entity entity, ServerEntity serverEntity, int data) {
        // Keeps only id, type, position and data; Minecraft's packet also carries UUID, rotation
        // and velocity.
        this(entity.getId(), entity.getType(), serverEntity.getPositionBase(), data);
    }
}
