/*
 * Sends the item held by a shell block entity to clients so that their copy matches. It records
 * the block position and the first inventory slot. On the client it finds the block entity at that
 * position and, only if that is a shell, inserts the received stack into the shell's inventory.
 */
package net.telnedex.magmaticfireflies.networking;

import net.telnedex.magmaticfireflies.blocks.shell.ShellBlockEntity;
import net.telnedex.magmaticfireflies.platform.services.AbstractNetworkManager;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class ShellInventoryPayload implements IClientPayload {

    public static final CustomPacketPayload.Type<ShellInventoryPayload> ID = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("magmaticfireflies", "shell_inventory_payload"));

    /**
     * The optional stack codec allows an empty stack to be sent as well as a filled one.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ShellInventoryPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.fromCodec(BlockPos.CODEC), r -> r.pos,
            ItemStack.OPTIONAL_STREAM_CODEC, r -> r.inventory,
            ShellInventoryPayload::new);

    private final BlockPos pos;
    private final ItemStack inventory;

    public ShellInventoryPayload(ShellBlockEntity blockEntity) {
        this.pos = blockEntity.getBlockPos();
        // Only the first slot is captured, and any further slots in the inventory are not sent.
        this.inventory = blockEntity.getInventory().getFirst();
    }

    public ShellInventoryPayload(BlockPos pos, ItemStack inventory) {
        this.pos = pos;
        this.inventory = inventory;
    }


    @Override
    public void handleClient(AbstractNetworkManager.PayloadContext context) {
        ClientLevel level = context.client().level;
        // If the position is not loaded on the client, or the block there is no longer a shell,
        // there is nothing to update and the payload is dropped.
        if(!(level.getBlockEntity(this.pos) instanceof ShellBlockEntity blockEntity))
            return;

        blockEntity.getInventory().insert(this.inventory);
    }


    @Override
    public CustomPacketPayload.Type<ShellInventoryPayload> type() {
        return ID;
    }
}
