// Stand-in for Minecraft's net.minecraft.advancements.criterion.ContextAwarePredicate (loot conditions tested against a context).
package net.minecraft.advancements.criterion;

import java.util.List;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record ContextAwarePredicate(List<LootItemCondition> conditions) {
    public boolean matches(LootContext context) {
        return conditions.stream().allMatch(c -> c.test(context));
    }
}
