/*
 * Carries a firefly's fossilisation progress from the server to clients. On the sending side it is
 * built from an entity, but only that entity's network id is kept. The client looks the id up in
 * its own level and, if it resolves to a magmatic firefly, copies the fossilisation value and its
 * maximum onto that entity.
 */
package net.telnedex.magmaticfireflies.networking;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.platform.services.AbstractNetworkManager;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record MagmaticFireflyFossilisationPayload(int entity, int fossilization, int max) implements IClientPayload {

    public static final CustomPacketPayload.Type<MagmaticFireflyFossilisationPayload> ID = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("magmaticfireflies", "firefly_fossilization"));

    /**
     * The entity id is written as a fixed four-byte int, while the two counters use
     * variable-length ints, so small values such as 3 out of 10 take one byte each.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, MagmaticFireflyFossilisationPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, MagmaticFireflyFossilisationPayload::entity,
            ByteBufCodecs.VAR_INT, MagmaticFireflyFossilisationPayload::fossilization,
            ByteBufCodecs.VAR_INT, MagmaticFireflyFossilisationPayload::max,
            MagmaticFireflyFossilisationPayload::new);

    public MagmaticFireflyFossilisationPayload(MagmaticFireflyEntity entity, int fossilization, int max) {
        this(entity.getId(), fossilization, max);
    }

    @Override
    public void handleClient(AbstractNetworkManager.PayloadContext context) {
        ClientLevel level = context.client().level;
        // An id that the client does not know, or that belongs to another kind of entity, is
        // silently ignored, for example one whose entity is not loaded on the client.
        if(level.getEntity(this.entity) instanceof MagmaticFireflyEntity firefly)
            firefly.setFossilization(this.fossilization, this.max);
    }

    @Override
    public CustomPacketPayload.Type<MagmaticFireflyFossilisationPayload> type() {
        return ID;
    }
}
