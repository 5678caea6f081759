/*
 * Declares per-player storage for an integer heat value and for a TarparzFishingHook. Heat can be
 * written only through a ServerPlayer, and the hook may be set to null.
 */
package net.telnedex.magmaticfireflies.platform.services;

import net.telnedex.magmaticfireflies.entities.common.TarparzFishingHook;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public interface IAttachmentHandler {
    void setHeat(ServerPlayer player, int heat);

    int getHeat(Player player);

    void setFishing(final Player player, final @Nullable TarparzFishingHook fishing);

    @Nullable TarparzFishingHook getFishing(final Player player);
}
