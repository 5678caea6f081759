/*
 * Sends custom payloads from the server through NeoForge's PacketDistributor as the
 * AbstractNetworkManager service. A payload can go to players within a range of a block, to
 * players tracking the chunk of a block entity, or to players tracking an entity.
 */
package net.telnedex.magmaticfireflies.platform;

import net.telnedex.magmaticfireflies.platform.services.AbstractNetworkManager;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.PacketDistributor;

public class NeoForgeNetworkManager extends AbstractNetworkManager {
    @Override
    public void sendToPlayersNear(ServerLevel level, BlockPos blockPos, int range, CustomPacketPayload payload) {
        // The null excluded player means no nearby player is skipped, and the block's integer
        // corner coordinates are used as the centre of the range.
        PacketDistributor.sendToPlayersNear(level, null, blockPos.getX(), blockPos.getY(), blockPos.getZ(), range, payload);
    }

    @Override
    public void sendToPlayersTrackingBlockEntity(BlockEntity blockEntity, CustomPacketPayload payload) {
        // Only a server level can send, so a block entity on a client or without a level sends
        // nothing.
        if (blockEntity.getLevel() instanceof ServerLevel serverLevel) {
            // Everyone tracking the chunk that holds the block gets the payload, which covers
            // those who can see the block entity.
            PacketDistributor.sendToPlayersTrackingChunk(serverLevel, new ChunkPos(blockEntity.getBlockPos()), payload);
        }
    }

    @Override
    public void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        PacketDistributor.sendToPlayersTrackingEntity(entity, payload);
    }
}
