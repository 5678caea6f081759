// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation (no path finding: a straight line).
package net.minecraft.world.entity.ai.navigation;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public class PathNavigation {
    protected final Mob mob;
    @Nullable
    private Path path;
    private double speedModifier;
    private int accuracy;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        return moveTo(x, y, z, 1, speedModifier);
    }

    /**
     * This always returns true with a two-node straight path, while Minecraft returns false when
     * no path is found.
     */
    public boolean moveTo(double x, double y, double z, int accuracy, double speedModifier) {
        BlockPos target = BlockPos.containing(x, y, z);
        this.path = new Path(List.of(mob.blockPosition(), target), target, true);
        this.path.advance();
        this.accuracy = accuracy;
        this.speedModifier = speedModifier;
        return true;
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier);
    }

    @Nullable
    public Path getPath() {
        return path;
    }

    public boolean isDone() {
        return path == null || path.isDone();
    }

    public boolean isInProgress() {
        return !isDone();
    }

    public void stop() {
        path = null;
    }

    // Path finding (node budgets, floating, doors) is not rebuilt: these settings have nothing to act on.
    public void setMaxVisitedNodesMultiplier(float multiplier) {
    }

    public void resetMaxVisitedNodesMultiplier() {
    }

    public void setCanFloat(boolean canFloat) {
    }

    public void tick() {
        if (isDone()) return;
        Vec3 target = Vec3.atBottomCenterOf(path.getNextNodePos());
        if (mob.position().distanceTo(target) <= accuracy) {
            path.advance();
        } else {
            mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speedModifier);
        }
    }
}
