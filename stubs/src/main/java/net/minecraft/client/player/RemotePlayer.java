// Stand-in for Minecraft's net.minecraft.client.player.RemotePlayer: a client's copy of a player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class RemotePlayer extends Player {
    public RemotePlayer(ClientLevel level) {
        super(level);
    }
}
