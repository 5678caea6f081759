// Stand-in for Minecraft's net.minecraft.advancements.criterion.MinMaxBounds.
package net.minecraft.advancements.criterion;

import java.util.Optional;

/**
 * Only Doubles; Minecraft also has Ints.
 */
public interface MinMaxBounds {
    record Doubles(Optional<Double> min, Optional<Double> max) {
        public static Doubles atLeast(double min) {
            return new Doubles(Optional.of(min), Optional.empty());
        }

        public static Doubles atMost(double max) {
            return new Doubles(Optional.empty(), Optional.of(max));
        }

        public boolean matches(double value) {
            return min.map(m -> m <= value).orElse(true) && max.map(m -> value <= m).orElse(true);
        }
    }
}
