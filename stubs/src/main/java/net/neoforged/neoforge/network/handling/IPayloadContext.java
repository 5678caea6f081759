// Stand-in for NeoForge's net.neoforged.neoforge.network.handling.IPayloadContext.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

/**
 * Unlike NeoForge's, this offers only the player.
 */
public interface IPayloadContext {
    Player player();
}
