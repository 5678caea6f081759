// Stand-in for NeoForge's net.neoforged.neoforge.common.loot.LootModifier (applies when all its conditions pass).
package net.neoforged.neoforge.common.loot;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;
    protected final int priority;

    protected LootModifier(LootItemCondition[] conditions, int priority) {
        this.conditions = conditions;
        this.priority = priority;
    }

    public int priority() {
        return priority;
    }

    @Override
    public final List<ItemStack> apply(List<ItemStack> generatedLoot, LootContext context) {
        return Stream.of(conditions).allMatch(c -> c.test(context)) ? doApply(generatedLoot, context) : generatedLoot;
    }

    protected abstract List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context);
}
