// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootPool (rolls weighted entries).
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, NumberProvider rolls) {
    public static Builder lootPool() {
        return new Builder();
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        if (!conditions.stream().allMatch(c -> c.test(context))) return;
        // Rolls come from the provider alone here; Minecraft also adds bonus rolls scaled by luck.
        for (int i = rolls.getInt(context); i > 0; i--) addRandomItem(output, context);
    }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        List<LootPoolSingletonContainer> found = new ArrayList<>();
        entries.forEach(e -> e.expand(context, found::add));
        if (found.size() == 1) {
            found.getFirst().createItemStack(output, context);
            return;
        }
        int total = found.stream().mapToInt(e -> e.getWeight(context.getLuck())).sum();
        if (total <= 0) return;
        int pick = context.getRandom().nextInt(total);
        for (LootPoolSingletonContainer entry : found) {
            pick -= entry.getWeight(context.getLuck());
            if (pick < 0) {
                entry.createItemStack(output, context);
                return;
            }
        }
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(List.copyOf(entries), List.copyOf(conditions), rolls);
        }
    }
}
