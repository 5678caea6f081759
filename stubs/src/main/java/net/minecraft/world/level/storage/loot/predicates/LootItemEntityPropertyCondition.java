// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record LootItemEntityPropertyCondition(Optional<EntityPredicate> predicate, LootContext.EntityTarget entityTarget) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) {
        return predicate.map(p -> p.matches(context.getLevel(), context.getOptionalParameter(LootContextParams.ORIGIN),
                context.getOptionalParameter(entityTarget.getParam()))).orElse(context.hasParameter(entityTarget.getParam()));
    }

    public static LootItemCondition.Builder hasProperties(LootContext.EntityTarget target, EntityPredicate.Builder predicate) {
        return () -> new LootItemEntityPropertyCondition(Optional.of(predicate.build()), target);
    }
}
