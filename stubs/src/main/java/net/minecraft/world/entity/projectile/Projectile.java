// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile (an entity with an owner, whose id its add-entity packet carries).
package net.minecraft.world.entity.projectile;

import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public abstract class Projectile extends Entity {
    /**
     * The owner is held only in memory. Vanilla saves the owner's UUID, so ownership survives
     * unloading.
     */
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity getOwner() {
        return owner;
    }

    @Override
    public ClientboundAddEntityPacket getAddEntityPacket(ServerEntity serverEntity) {
        return new ClientboundAddEntityPacket(this, serverEntity, owner == null ? 0 : owner.getId());
    }

    @Override
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
        super.recreateFromPacket(packet);
        Entity entity = level().getEntity(packet.data());
        if (entity != null) setOwner(entity);
    }
}
