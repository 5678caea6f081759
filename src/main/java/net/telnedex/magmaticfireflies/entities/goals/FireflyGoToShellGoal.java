/*
 * Flies a firefly to the shell position that FireflyFindShellGoal sets and FireflyEnterShellGoal
 * reads, and blacklists shells it fails to reach. The goal is usable while a position is set, the
 * position is within 48 blocks and not yet reached, and its block is still in the shell tag. Each
 * tick it counts travel time. Whenever navigation is idle, it either hops through random air
 * positions while 16 or more blocks away or pathfinds straight to the shell. It gives up on a
 * timeout, an unreachable path or a path that stops changing, clearing shellPos and calling
 * foundShell on the firefly.
 */
package net.telnedex.magmaticfireflies.entities.goals;

import java.util.HashSet;
import java.util.Set;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.init.ModTags;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.AirRandomPos;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Goal for fireflies to fly to their target shell.
 */
public class FireflyGoToShellGoal extends Goal {

    /**
     * Travel budget; once exceeded the shell is blacklisted. Because requiresUpdateEveryTick
     * returns true, adjustedTickDelay leaves it at 2400 ticks.
     */
    private static final int MAX_TRAVELLING_TICKS = 2400;
    /**
     * Limit on idle-navigation checks whose new path matches the stored one; past it the shell is
     * dropped but not blacklisted.
     */
    private static final int TICKS_BEFORE_SHELL_DROP = 60;

    /**
     * Shells this firefly gave up on; FireflyFindShellGoal skips them until every nearby candidate
     * is listed.
     */
    private final Set<BlockPos> blackListed = new HashSet<>();
    private final MagmaticFireflyEntity firefly;

    public FireflyGoToShellGoal(MagmaticFireflyEntity firefly) {
        this.firefly = firefly;
    }

    private int travellingTicks = 0;
    @Nullable
    private Path lastPath;
    /**
     * Not reset when a different path appears, so matching checks accumulate across the whole
     * trip.
     */
    private int ticksStuck = 0;
    @Nullable
    private BlockPos shellPos;

    @Override
    public boolean canUse() {
        //The block at the target pos must still be a shell, checked via tag.
        return shellPos != null && !isTooFarAway(shellPos) && !hasReachedTarget(shellPos) && getServerLevel(firefly).getBlockState(shellPos).is(ModTags.Blocks.SHELLS);
    }

    @Override
    public void start() {
        travellingTicks = 0;
        ticksStuck = 0;
    }

    @Override
    public void stop() {
        travellingTicks = 0;
        ticksStuck = 0;
        firefly.getNavigation().stop();
        // The node multiplier is raised by both pathing helpers, so it is restored here when the
        // goal ends.
        firefly.getNavigation().resetMaxVisitedNodesMultiplier();
    }

    /**
     * @return If this goal has reached its target.
     */
    private boolean hasReachedTarget(BlockPos pos) {
        // Within 2 blocks counts as reached even without a path; otherwise the current path must
        // end at this exact position, be reachable and be finished.
        if (closerThan(pos, 2.0)) {
            return true;
        } else {
            Path path = firefly.getNavigation().getPath();
            return path != null && path.getTarget().equals(pos) && path.canReach() && path.isDone();
        }
    }

    /**
     * Pathfinds directly towards this shell.
     */
    private boolean pathfindDirectlyTowards(BlockPos pos) {
        // Under 3 blocks away, a tighter accuracy of 1 is requested instead of 2.
        int accuracy = closerThan(pos, 3.0) ? 1 : 2;
        // A high node budget lets the pathfinder search further for a full direct route.
        firefly.getNavigation().setMaxVisitedNodesMultiplier(10.0f);
        firefly.getNavigation().moveTo(pos.getX(), pos.getY(), pos.getZ(), accuracy, 1.0);
        // Success needs a path that actually reaches the shell, not merely a partial one.
        return firefly.getNavigation().getPath() != null && firefly.getNavigation().getPath().canReach();
    }

    /**
     * Is this entity closer than an position
     */
    public boolean closerThan(BlockPos pos, double distance) {
        return pos.closerThan(firefly.blockPosition(), distance);
    }

    public boolean isBlacklist(BlockPos pos) {
        return blackListed.contains(pos);
    }

    public void clearBlacklist() {
        blackListed.clear();
    }

    @Nullable
    public BlockPos getShellPos() {
        return shellPos;
    }

    public void setShellPos(BlockPos pos) {
        this.shellPos = pos;
    }

    /**
     * The main ticking loop.
     */
    @Override
    public void tick() {
        if (shellPos != null) {
            travellingTicks++;

            if (travellingTicks > adjustedTickDelay(MAX_TRAVELLING_TICKS)) {
                dropAndBlacklistShell();
            } else if (!firefly.getNavigation().isInProgress()) {
                if (!closerThan(shellPos, 16.0)) {
                    //If shell too far away, drop it.
                    if (isTooFarAway(shellPos)) {
                        firefly.foundShell();
                        shellPos = null;
                    } else {
                        pathfindRandomlyTowards(shellPos);
                    }
                } else {
                    boolean pathFound = pathfindDirectlyTowards(shellPos);
                    if (!pathFound) {
                        // No reachable direct path means the shell is blacklisted, so the find
                        // goal prefers other shells next time.
                        dropAndBlacklistShell();
                    } else {
                        // Getting the same path again is read as being stuck; the 61st such check
                        // clears the target.
                        if (lastPath != null && firefly.getNavigation().getPath().sameAs(lastPath)) {
                            ticksStuck ++;

                            if (ticksStuck > TICKS_BEFORE_SHELL_DROP) {
                                firefly.foundShell();
                                shellPos = null;

                                ticksStuck = 0;
                            }
                        } else {
                            // A different path replaces the stored one for the next comparison.
                            lastPath = firefly.getNavigation().getPath();
                        }
                    }
                }
            }
        }
    }

    private void dropAndBlacklistShell() {
        if (shellPos != null) {
            blackListed.add(shellPos);
        }
        shellPos = null;
        firefly.foundShell();
    }

    private boolean isTooFarAway(BlockPos pos) {
        return !closerThan(pos, 48.0);
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    /**
     * Moves towards the shell through a random air position, used while the shell is still far away.
     */
    private void pathfindRandomlyTowards(BlockPos pos) {
        Vec3 targetCenter = Vec3.atBottomCenterOf(pos);
        int yOffset = 0;
        BlockPos currentPos = firefly.blockPosition();
        // More than 2 blocks below the shell gives an upward bias of 4, more than 2 above gives
        // -4, otherwise 0.
        int yDiff = (int) targetCenter.y - currentPos.getY();
        if (yDiff > 2) {
            yOffset = 4;
        } else if (yDiff < -2) {
            yOffset = -4;
        }

        int minRadius = 6;
        int maxRadius = 8;
        int distance = currentPos.distManhattan(pos);
        if (distance < 15) {
            minRadius = distance / 2;
            maxRadius = distance / 2;
        }

        // The angle argument limits how far from the straight direction to the shell the random
        // point may lie.
        Vec3 randomPos = AirRandomPos.getPosTowards(firefly, minRadius, maxRadius, yOffset, targetCenter, 0.314159274f);
        if (randomPos != null) {
            // A low node budget keeps these short hops cheap; if no air position is found,
            // navigation stays idle and the next tick tries again.
            firefly.getNavigation().setMaxVisitedNodesMultiplier(0.5f);
            firefly.getNavigation().moveTo(randomPos.x, randomPos.y, randomPos.z, 1.0);
        }
    }
}
