// Stand-in for Minecraft's net.minecraft.advancements.AdvancementRequirements.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public record AdvancementRequirements(List<List<String>> requirements) {
    public boolean test(Predicate<String> done) {
        return requirements.stream().allMatch(any -> any.stream().anyMatch(done));
    }

    public enum Strategy {
        AND, OR;

        public AdvancementRequirements create(Collection<String> criteria) {
            return new AdvancementRequirements(this == AND
                    ? criteria.stream().map(List::of).toList() : List.of(List.copyOf(criteria)));
        }
    }
}
