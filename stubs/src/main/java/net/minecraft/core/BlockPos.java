// Stand-in for Minecraft's net.minecraft.core.BlockPos (an immutable block position; MutableBlockPos can be moved).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.world.phys.Vec3;

public class BlockPos {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    /**
     * A list shorter than three throws here and extra entries are dropped, unlike Minecraft, whose
     * codec gives an error result unless there are exactly three.
     */
    public static final Codec<BlockPos> CODEC = Codec.INT.listOf().xmap(l -> new BlockPos(l.get(0), l.get(1), l.get(2)), p -> List.of(p.getX(), p.getY(), p.getZ()));
    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static BlockPos containing(Vec3 v) {
        return containing(v.x, v.y, v.z);
    }

    /**
     * Builds a list of new positions here, unlike Minecraft, which gives a lazy iterable that
     * reuses one mutable position.
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        java.util.List<BlockPos> out = new java.util.ArrayList<>();
        for (int i = Math.min(a.x, b.x); i <= Math.max(a.x, b.x); i++)
            for (int j = Math.min(a.y, b.y); j <= Math.max(a.y, b.y); j++)
                for (int k = Math.min(a.z, b.z); k <= Math.max(a.z, b.z); k++) out.add(new BlockPos(i, j, k));
        return out;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos relative(Direction d, int n) {
        return offset(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n);
    }

    public BlockPos relative(Direction d) {
        return relative(d, 1);
    }

    public BlockPos relative(Direction.Axis axis, int n) {
        return offset(axis == Direction.Axis.X ? n : 0, axis == Direction.Axis.Y ? n : 0, axis == Direction.Axis.Z ? n : 0);
    }

    public BlockPos above() { return above(1); }
    public BlockPos above(int n) { return offset(0, n, 0); }
    public BlockPos below() { return below(1); }
    public BlockPos below(int n) { return offset(0, -n, 0); }

    public BlockPos atY(int newY) {
        return new BlockPos(x, newY, z);
    }

    public BlockPos immutable() {
        return this;
    }

    public MutableBlockPos mutable() {
        return new MutableBlockPos(x, y, z);
    }

    public double distSqr(BlockPos o) {
        double dx = x - o.getX(), dy = y - o.getY(), dz = z - o.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    public int distManhattan(BlockPos o) {
        return Math.abs(x - o.getX()) + Math.abs(y - o.getY()) + Math.abs(z - o.getZ());
    }

    public boolean closerThan(BlockPos o, double distance) {
        return distSqr(o) < distance * distance;
    }

    public boolean closerToCenterThan(Vec3 v, double distance) {
        return Vec3.atCenterOf(this).distanceToSqr(v) < distance * distance;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.getX() == x && p.getY() == y && p.getZ() == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos set(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos setWithOffset(BlockPos p, int dx, int dy, int dz) {
            return set(p.getX() + dx, p.getY() + dy, p.getZ() + dz);
        }

        public MutableBlockPos move(Direction d) {
            return move(d, 1);
        }

        public MutableBlockPos move(Direction d, int n) {
            return set(x + d.getStepX() * n, y + d.getStepY() * n, z + d.getStepZ() * n);
        }

        public MutableBlockPos setY(int y) { this.y = y; return this; }

        @Override
        public BlockPos immutable() {
            return new BlockPos(x, y, z);
        }
    }
}
