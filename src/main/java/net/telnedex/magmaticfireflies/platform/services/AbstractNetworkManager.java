/*
 * Collects server-to-client payload types together with their stream codecs in the order they are
 * registered, and hands them back through forEach so a subclass or caller can walk them.
 * Subclasses supply the three ways of sending a payload: to players near a position, or to players
 * tracking a block entity or an entity.
 */
package net.telnedex.magmaticfireflies.platform.services;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.telnedex.magmaticfireflies.networking.IClientPayload;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class AbstractNetworkManager {
    /**
     * The wildcard types let pairs with different payload and buffer types share one list. Nothing
     * removes entries or rejects a repeated id.
     */
    private final List<PayloadData<? extends IClientPayload, ? extends RegistryFriendlyByteBuf>> payloads = new ArrayList<>();

    public <T extends IClientPayload, C extends RegistryFriendlyByteBuf> void registerS2CPayload(final CustomPacketPayload.Type<T> id, final StreamCodec<C, T> codec) {
        this.payloads.add(new PayloadData<>(id, codec));
    }

    public void forEach(Consumer<PayloadData<IClientPayload, RegistryFriendlyByteBuf>> consumer) {
        // The cast is unchecked and erased at runtime, so it never fails here. Each pair reaches
        // the consumer exactly as it was added, in insertion order.
        this.payloads.forEach(d -> consumer.accept((PayloadData<IClientPayload, RegistryFriendlyByteBuf>) d));
    }

    public record PayloadData<T extends IClientPayload, C extends RegistryFriendlyByteBuf>(
            CustomPacketPayload.Type<T> id, StreamCodec<C, T> codec) {
    }

    public abstract void sendToPlayersNear(ServerLevel level, BlockPos blockPos, int range, CustomPacketPayload payload);

    public abstract void sendToPlayersTrackingBlockEntity(final BlockEntity blockEntity, CustomPacketPayload payload);

    public abstract void sendToPlayersTrackingEntity(final Entity entity, CustomPacketPayload payload);

    public record PayloadContext(Minecraft client, Player player) {}
}
