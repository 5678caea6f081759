// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.NestedLootTable (rolls another table by key).
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;

public class NestedLootTable extends LootPoolSingletonContainer {
    private final ResourceKey<LootTable> table;

    private NestedLootTable(ResourceKey<LootTable> table, Builder builder) {
        super(builder.weight, builder.quality, List.copyOf(builder.conditions), List.copyOf(builder.functions));
        this.table = table;
    }

    @Override
    protected void createItemStacks(Consumer<ItemStack> output, LootContext context) {
        context.getLootTable(table).getRandomItemsRaw(context, output);
    }

    public static LootPoolSingletonContainer.Builder lootTableReference(ResourceKey<LootTable> table) {
        return new LootPoolSingletonContainer.Builder() {
            public LootPoolEntryContainer build() {
                return new NestedLootTable(table, this);
            }
        };
    }
}
