// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean canUse();

    public boolean canContinueToUse() {
        return canUse();
    }

    public boolean isInterruptable() {
        return true;
    }

    public void start() {
    }

    public void stop() {
    }

    public void tick() {
    }

    public boolean requiresUpdateEveryTick() {
        return false;
    }

    // Goals tick every tick here, so delays need no adjusting.
    protected int adjustedTickDelay(int ticks) {
        return ticks;
    }

    public void setFlags(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Flag> getFlags() {
        return flags;
    }

    protected static ServerLevel getServerLevel(Entity entity) {
        return (ServerLevel) entity.level();
    }

    /**
     * Minecraft also has a JUMP flag, which is absent here.
     */
    public enum Flag {
        MOVE,
        LOOK,
        TARGET
    }
}
