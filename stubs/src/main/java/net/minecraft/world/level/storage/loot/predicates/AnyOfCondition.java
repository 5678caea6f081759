// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.AnyOfCondition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.world.level.storage.loot.LootContext;

public record AnyOfCondition(List<LootItemCondition> terms) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) {
        return terms.stream().anyMatch(t -> t.test(context));
    }

    public static LootItemCondition.Builder anyOf(LootItemCondition.Builder... terms) {
        return () -> new AnyOfCondition(Stream.of(terms).map(LootItemCondition.Builder::build).toList());
    }
}
