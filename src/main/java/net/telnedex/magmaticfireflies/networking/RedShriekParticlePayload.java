/*
 * Tells clients to spawn a burst of red shriek particles at one point. The client adds count
 * always-visible particles at the same position with zero velocity. Each particle gets a larger
 * start delay than the one before, so they appear one after another rather than all together.
 */
package net.telnedex.magmaticfireflies.networking;

import net.telnedex.magmaticfireflies.particles.RedShriekParticleOption;
import net.telnedex.magmaticfireflies.platform.services.AbstractNetworkManager;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

public class RedShriekParticlePayload implements IClientPayload {

    public static final CustomPacketPayload.Type<RedShriekParticlePayload> ID = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("magmaticfireflies", "red_shriek_particle_payload"));

    /**
     * The position is encoded through Vec3's data codec, and count and delay are encoded as
     * fixed-width ints.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RedShriekParticlePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.fromCodec(Vec3.CODEC), r -> r.pos,
            ByteBufCodecs.INT, r -> r.count,
            ByteBufCodecs.INT, r -> r.delay,
            RedShriekParticlePayload::new);

    private final Vec3 pos;
    private final int count;
    private final int delay;

    public RedShriekParticlePayload(Vec3 pos, int count, int delay) {
        this.pos = pos;
        this.count = count;
        this.delay = delay;
    }


    @Override
    public void handleClient(AbstractNetworkManager.PayloadContext context) {
        ClientLevel level = context.client().level;
        // Particle l gets a delay of l times delay, so with count 3 and delay 5 they wait 0, 5 and
        // 10 ticks. A count of zero or less spawns nothing.
        for(int l = 0; l < this.count; l++)
            level.addAlwaysVisibleParticle(new RedShriekParticleOption(l * this.delay), false, this.pos.x(), this.pos.y(), this.pos.z(), 0.0D, 0.0D, 0.0D);

    }

    @Override
    public CustomPacketPayload.Type<RedShriekParticlePayload> type() {
        return ID;
    }
}
