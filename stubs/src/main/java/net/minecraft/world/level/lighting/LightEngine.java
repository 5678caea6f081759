// Stand-in for Minecraft's net.minecraft.world.level.lighting.LightEngine.
package net.minecraft.world.level.lighting;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public final class LightEngine {
    public static final int MAX_LEVEL = 15;

    /** Light lost going from one state into the next: fully blocked when both occlude, else the target's own dampening. */
    public static int getLightBlockInto(BlockState from, BlockState to, Direction direction, int toLightBlock) {
        // Direction is ignored; Minecraft compares the facing occlusion shapes.
        return from.canOcclude() && to.canOcclude() ? MAX_LEVEL + 1 : toLightBlock;
    }
}
