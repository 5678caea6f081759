// Stand-in for NeoForge's net.neoforged.neoforge.common.loot.AddTableLootModifier (adds a roll of another table).
package net.neoforged.neoforge.common.loot;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AddTableLootModifier extends LootModifier {
    private final ResourceKey<LootTable> table;

    public AddTableLootModifier(LootItemCondition[] conditions, int priority, ResourceKey<LootTable> table) {
        super(conditions, priority);
        this.table = table;
    }

    @Override
    protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        context.getLootTable(table).getRandomItemsRaw(context, stack -> {
            if (!stack.isEmpty()) generatedLoot.add(stack);
        });
        return generatedLoot;
    }
}
