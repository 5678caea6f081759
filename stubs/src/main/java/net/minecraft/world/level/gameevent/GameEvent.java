// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public record GameEvent(String name, int notificationRadius) {
    /**
     * A direct holder here; Minecraft's is a registry reference.
     */
    public static final Holder<GameEvent> BLOCK_CHANGE = Holder.direct(new GameEvent("block_change", 16));

    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        public static Context of(@Nullable BlockState state) { return new Context(null, state); }

        public static Context of(@Nullable Entity entity, @Nullable BlockState state) { return new Context(entity, state); }
    }
}
