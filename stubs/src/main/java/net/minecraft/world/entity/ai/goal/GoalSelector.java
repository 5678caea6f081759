// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector (goals run by priority and flags).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::priority));
    }

    public void tick() {
        for (WrappedGoal w : goals) {
            if (w.running && !w.goal.canContinueToUse()) w.stop();
        }
        for (WrappedGoal w : goals) {
            if (w.running || !canReplaceAll(w) || !w.goal.canUse()) continue;
            for (WrappedGoal other : goals) {
                if (other.running && other != w && shareFlag(w, other)) other.stop();
            }
            w.running = true;
            w.goal.start();
        }
        // Every running goal ticks on each call; Minecraft ticks goals not needing every-tick
        // updates only every other tick.
        for (WrappedGoal w : goals) {
            if (w.running) w.goal.tick();
        }
    }

    private boolean canReplaceAll(WrappedGoal w) {
        for (WrappedGoal other : goals) {
            if (other.running && other != w && shareFlag(w, other) && (other.priority <= w.priority || !other.goal.isInterruptable())) return false;
        }
        return true;
    }

    private static boolean shareFlag(WrappedGoal a, WrappedGoal b) {
        return a.goal.getFlags().stream().anyMatch(b.goal.getFlags()::contains);
    }

    private static final class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private int priority() {
            return priority;
        }

        private void stop() {
            running = false;
            goal.stop();
        }
    }
}
