/*
 * Picks a target shell for a firefly that wants one and hands it to the shared
 * FireflyGoToShellGoal, which does the flying. It can run only while that goal has no target.
 * start() asks the point-of-interest manager for shell POIs within 20 blocks, keeps those whose
 * block entity accepts another firefly, and sorts them nearest first. It then takes the first
 * candidate not on the travel goal's blacklist, and reports foundShell or noShellAvailable to the
 * firefly.
 */
package net.telnedex.magmaticfireflies.entities.goals;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.telnedex.magmaticfireflies.blocks.shell.ShellBlockEntity;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.telnedex.magmaticfireflies.init.ModPoiTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Finds a nearby shell with space for the firefly to go to.
 */
public class FireflyFindShellGoal extends Goal {

    private final MagmaticFireflyEntity firefly;
    private final FireflyGoToShellGoal toShellGoal;

    public FireflyFindShellGoal(MagmaticFireflyEntity firefly, FireflyGoToShellGoal toShellGoal) {
        this.firefly = firefly;
        this.toShellGoal = toShellGoal;
    }

    @Override
    public boolean canUse() {
        return firefly.wantsToFindShell() && toShellGoal.getShellPos() == null;
    }

    @Override
    public void start() {
        List<BlockPos> shellPositions = findNearbyShellWithSpace();

        if (!shellPositions.isEmpty()) {
            firefly.foundShell();
            for (BlockPos candidate : shellPositions) {
                if (!toShellGoal.isBlacklist(candidate)) {
                    toShellGoal.setShellPos(candidate);
                    return;
                }
            }

            //All candidates blacklisted, clear the blacklist and use the closest pos.
            toShellGoal.clearBlacklist();
            // Every candidate is blacklisted here, so the blacklist is wiped to make those shells
            // eligible again and the nearest one is chosen; the list is non-empty, so getFirst
            // cannot fail.
            toShellGoal.setShellPos(shellPositions.getFirst());
        } else {
            firefly.noShellAvailable();
        }
    }

    /**
     * Finds all the shells with space nearby, closest first.
     */
    private List<BlockPos> findNearbyShellWithSpace() {
        BlockPos origin = firefly.blockPosition();
        PoiManager poiManager = getServerLevel(firefly).getPoiManager();
        // Occupancy.ANY skips POI ticket filtering; whether there is room is checked separately
        // through the block entity.
        Stream<PoiRecord> stream = poiManager.getInRange(holder -> holder.value() == ModPoiTypes.MAGMATIC_SHELL_POI.get(), origin, 20, PoiManager.Occupancy.ANY);
        // Squared distance orders the same as true distance without a square root; for example,
        // offsets (3,0,0) and (0,4,0) give 9 and 16, so the first sorts ahead.
        return stream.map(PoiRecord::getPos).filter(this::doesShellHaveSpace).sorted(Comparator.comparingDouble(pos -> pos.distSqr(origin))).collect(Collectors.toList());
    }

    /**
     * Does the shell at the given pos have space?
     */
    private boolean doesShellHaveSpace(BlockPos pos) {
        // A POI whose block entity is missing or is not a shell counts as having no space, so
        // stale POI entries are skipped.
        BlockEntity blockEntity = getServerLevel(firefly).getBlockEntity(pos);
        if (blockEntity instanceof ShellBlockEntity shellBlockEntity) {
            return shellBlockEntity.canFireflyEnterShell();
        } else {
            return false;
        }
    }
}
