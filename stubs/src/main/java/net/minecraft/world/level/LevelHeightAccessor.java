// Stand-in for Minecraft's net.minecraft.world.level.LevelHeightAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelHeightAccessor {
    int getMinY();

    int getHeight();

    default int getMaxY() { return getMinY() + getHeight() - 1; }

    default boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < getMinY() || pos.getY() > getMaxY(); }
}
