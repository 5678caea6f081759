// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Column.
package net.minecraft.world.level.levelgen;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Column {
    public static Optional<Column> scan(BlockGetter level, BlockPos pos, int searchRange, Predicate<BlockState> insideColumn, Predicate<BlockState> validEdge) {
        if (!insideColumn.test(level.getBlockState(pos))) return Optional.empty();
        Integer ceiling = edge(level, pos, searchRange, 1, insideColumn, validEdge);
        Integer floor = edge(level, pos, searchRange, -1, insideColumn, validEdge);
        if (ceiling != null && floor != null) return Optional.of(new Range(floor, ceiling));
        // Ray keeps no edge or direction here, unlike Minecraft's, which records the edge Y and
        // whether it points up.
        if (ceiling != null) return Optional.of(new Ray());
        if (floor != null) return Optional.of(new Ray());
        return Optional.of(new Line());
    }

    private static Integer edge(BlockGetter level, BlockPos pos, int searchRange, int step, Predicate<BlockState> inside, Predicate<BlockState> validEdge) {
        for (int i = 1; i <= searchRange; i++) {
            BlockState state = level.getBlockState(pos.atY(pos.getY() + i * step));
            if (!inside.test(state)) return validEdge.test(state) ? pos.getY() + i * step : null;
        }
        return null;
    }

    public static final class Range extends Column {
        private final int floor, ceiling;

        Range(int floor, int ceiling) { this.floor = floor; this.ceiling = ceiling; }
        public int floor() { return floor; }
        public int ceiling() { return ceiling; }
        public int height() { return ceiling - floor - 1; }
    }

    public static final class Ray extends Column {
    }

    public static final class Line extends Column {
    }
}
