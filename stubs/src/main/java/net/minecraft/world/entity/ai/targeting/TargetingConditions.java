// Stand-in for Minecraft's net.minecraft.world.entity.ai.targeting.TargetingConditions (no line-of-sight check).
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

/**
 * Combat or not, vanilla rejects spectators; in combat it also rejects allies and targets the
 * source cannot attack. Here only creative players fail.
 */
public class TargetingConditions {
    public static final TargetingConditions DEFAULT = forCombat();
    private final boolean isCombat;
    private double range = -1.0;
    @Nullable
    private Selector selector;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions forCombat() {
        return new TargetingConditions(true);
    }

    public static TargetingConditions forNonCombat() {
        return new TargetingConditions(false);
    }

    public TargetingConditions copy() {
        TargetingConditions copy = new TargetingConditions(isCombat);
        copy.range = range;
        copy.selector = selector;
        return copy;
    }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions ignoreLineOfSight() {
        return this;
    }

    public TargetingConditions selector(@Nullable Selector selector) {
        this.selector = selector;
        return this;
    }

    public boolean test(ServerLevel level, @Nullable LivingEntity source, LivingEntity target) {
        if (source == target || !target.isAlive()) return false;
        if (isCombat && target instanceof Player player && player.isCreative()) return false;
        if (selector != null && !selector.test(target, level)) return false;
        // Vanilla scales the range by how visible the target is and never lets it drop below two
        // blocks.
        return source == null || range < 0 || source.distanceToSqr(target) <= range * range;
    }

    @FunctionalInterface
    public interface Selector {
        boolean test(LivingEntity target, ServerLevel level);
    }
}
