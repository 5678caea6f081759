// Stand-in for Minecraft's net.minecraft.server.level.ServerEntity: the server's side of one entity its clients track (no wire).
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ServerEntity {
    private final Entity entity;

    public ServerEntity(Entity entity) {
        this.entity = entity;
    }

    // The position last sent to clients: with no wire, the current one.
    public Vec3 getPositionBase() {
        return entity.position();
    }
}
