// Stand-in for Minecraft's net.minecraft.world.phys.shapes.Shapes (builds shapes; coordinates in block units 0..1).
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {

    public static VoxelShape block() {
        return box(0, 0, 0, 1, 1, 1);
    }

    /**
     * No min-above-max check; Minecraft throws.
     */
    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(List.of(new AABB(minX, minY, minZ, maxX, maxY, maxZ)));
    }
}
