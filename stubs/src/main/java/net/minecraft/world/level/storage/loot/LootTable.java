// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable (pools rolled against a context; global loot modifiers applied).
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifierManager;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());
    private final List<LootPool> pools;

    public LootTable(List<LootPool> pools) {
        this.pools = pools;
    }

    public static Builder lootTable() {
        return new Builder();
    }

    /**
     * Nothing here stops a table that reaches itself through nested entries; Minecraft logs such a
     * loop and skips it.
     */
    public void getRandomItemsRaw(LootContext context, Consumer<ItemStack> output) {
        pools.forEach(pool -> pool.addRandomItems(output, context));
    }

    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> raw = new ArrayList<>(), items = raw;
        getRandomItemsRaw(context, stack -> {
            if (!stack.isEmpty()) raw.add(stack);
        });
        for (IGlobalLootModifier modifier : LootModifierManager.getAllLootMods()) items = modifier.apply(items, context);
        return items;
    }

    public List<ItemStack> getRandomItems(LootParams params, long seed) {
        return getRandomItems(new LootContext(params, seed == 0L ? RandomSource.create() : RandomSource.create(seed)));
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        return getRandomItems(params, 0L);
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public LootTable build() {
            return new LootTable(List.copyOf(pools));
        }
    }
}
