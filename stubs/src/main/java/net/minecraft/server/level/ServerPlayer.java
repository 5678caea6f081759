// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (a player in a server level).
package net.minecraft.server.level;

import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final PlayerAdvancements advancements;

    public ServerPlayer(ServerLevel level) {
        super(level);
        advancements = new PlayerAdvancements(this, level.getServer().getAdvancements());
    }

    // The player's progress on the server's advancements.
    public PlayerAdvancements getAdvancements() {
        return advancements;
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }
}
