/*
 * Marks a custom packet payload that carries its own client-side handling, run with the network
 * manager's payload context.
 */
package net.telnedex.magmaticfireflies.networking;

import net.telnedex.magmaticfireflies.platform.services.AbstractNetworkManager;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public interface IClientPayload extends CustomPacketPayload {
    void handleClient(AbstractNetworkManager.PayloadContext context);
}
