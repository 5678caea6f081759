// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootItem.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;

public class LootItem extends LootPoolSingletonContainer {
    private final Item item;

    private LootItem(Item item, Builder builder) {
        super(builder.weight, builder.quality, List.copyOf(builder.conditions), List.copyOf(builder.functions));
        this.item = item;
    }

    @Override
    protected void createItemStacks(Consumer<ItemStack> output, LootContext context) {
        output.accept(new ItemStack(item));
    }

    public static LootPoolSingletonContainer.Builder lootTableItem(ItemLike item) {
        return new LootPoolSingletonContainer.Builder() {
            public LootPoolEntryContainer build() {
                return new LootItem(item.asItem(), this);
            }
        };
    }
}
