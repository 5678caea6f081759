// Stand-in for Minecraft's net.minecraft.util.random.WeightedList (picks values at random by weight).
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.util.RandomSource;

public final class WeightedList<E> {
    private final List<Weighted<E>> items;
    private final int totalWeight;

    private WeightedList(List<Weighted<E>> items) {
        this.items = List.copyOf(items);
        // The sum may overflow here; Minecraft throws when the weights total more than
        // Integer.MAX_VALUE.
        this.totalWeight = items.stream().mapToInt(Weighted::weight).sum();
    }

    public static <E> Builder<E> builder() {
        return new Builder<>();
    }

    public List<Weighted<E>> unwrap() {
        return items;
    }

    public Optional<E> getRandom(RandomSource random) {
        if (totalWeight <= 0) return Optional.empty();
        int roll = random.nextInt(totalWeight);
        for (Weighted<E> w : items) {
            roll -= w.weight();
            if (roll < 0) return Optional.of(w.value());
        }
        return Optional.empty();
    }

    public static class Builder<E> {
        private final List<Weighted<E>> items = new ArrayList<>();

        public Builder<E> add(E value, int weight) {
            items.add(new Weighted<>(value, weight));
            return this;
        }

        public WeightedList<E> build() {
            return new WeightedList<>(items);
        }
    }
}
