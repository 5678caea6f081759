// Stand-in for NeoForge's net.neoforged.neoforge.network.PacketDistributor: no wire: in a client run each payload goes straight to its client handler in this JVM, once per receiving player.
package net.neoforged.neoforge.network;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.jetbrains.annotations.Nullable;

public final class PacketDistributor {
    @SuppressWarnings("unchecked")
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        IPayloadHandler<CustomPacketPayload> handler = (IPayloadHandler<CustomPacketPayload>) PayloadRegistrar.CLIENT_HANDLERS.get(payload.type());
        if (handler != null && FMLLoader.getCurrent().getDist() == Dist.CLIENT) handler.handle(payload, () -> player);
    }

    // Every player in the entity's level tracks it here.
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        ((ServerLevel) entity.level()).players().forEach(p -> sendToPlayer(p, payload));
    }

    /**
     * Ignores the chunk, so every player in the level gets the payload, not only those tracking
     * it.
     */
    public static void sendToPlayersTrackingChunk(ServerLevel level, ChunkPos chunk, CustomPacketPayload payload) {
        level.players().forEach(p -> sendToPlayer(p, payload));
    }

    public static void sendToPlayersNear(ServerLevel level, @Nullable ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload) {
        level.players().stream().filter(p -> p != excluded && p.distanceToSqr(x, y, z) < radius * radius).forEach(p -> sendToPlayer(p, payload));
    }
}
