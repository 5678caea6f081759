// Stand-in for Minecraft's net.minecraft.world.level.ChunkPos.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public record ChunkPos(int x, int z) {
    public ChunkPos(BlockPos pos) {
        this(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public int getMinBlockX() { return x << 4; }

    public int getMinBlockZ() { return z << 4; }
}
