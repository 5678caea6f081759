package net.telnedex.magmaticfireflies.entities.goals;

import net.telnedex.magmaticfireflies.blocks.shell.ShellBlockEntity;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;

import org.jetbrains.annotations.Nullable;

/**
 * A simple goal that does a simple thing when close to a target pos. :P
 * Used to make fireflies enter shells when reaching their goal pos.
 */
public class FireflyEnterShellGoal extends Goal {

    private final MagmaticFireflyEntity firefly;
    private final FireflyGoToShellGoal toShellGoal;

    public FireflyEnterShellGoal(MagmaticFireflyEntity firefly, FireflyGoToShellGoal toShellGoal) {
        this.firefly = firefly;
        this.toShellGoal = toShellGoal;
    }

    @Override
    public boolean canUse() {
        // A null shell pos means there is no target. Entry is only tried within 2 blocks of the
        // shell's center.
        if (toShellGoal.getShellPos() != null && toShellGoal.getShellPos().closerToCenterThan(firefly.position(), 2.0)) {
            ShellBlockEntity shellBlockEntity = getShellBlockEntity(toShellGoal.getShellPos());
            if (shellBlockEntity != null) {
                if (shellBlockEntity.canFireflyEnterShell()) {
                    return true;
                }
                //If there is no room, reset goal.
                toShellGoal.setShellPos(null);
            }
        }

        return false;
    }

    @Override
    public boolean canContinueToUse() {
        // One-shot goal: entering happens entirely in start, so it never runs past a single
        // activation.
        return false;
    }

    @Override
    public void start() {
        // Looked up again in case the block entity is gone by the time the goal starts.
        ShellBlockEntity shellBlockEntity = getShellBlockEntity(toShellGoal.getShellPos());
        if (shellBlockEntity != null) {
            shellBlockEntity.fireflyEnter(firefly);
        }
    }

    /**
     * Gets the block entity on the target pos.
     */
    @Nullable
    public ShellBlockEntity getShellBlockEntity(BlockPos pos) {
        return getServerLevel(firefly).getBlockEntity(pos) instanceof ShellBlockEntity shellBlockEntity ? shellBlockEntity : null;
    }
}
