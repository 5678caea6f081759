// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.MatchTool.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record MatchTool(ItemPredicate predicate) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) {
        ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);
        return tool != null && predicate.test(tool);
    }

    public static LootItemCondition.Builder toolMatches(ItemPredicate.Builder predicate) {
        return () -> new MatchTool(predicate.build());
    }
}
