// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = conditions;
    }

    protected boolean canRun(LootContext context) {
        return conditions.stream().allMatch(c -> c.test(context));
    }

    // Hands the entries that can be chosen to the output; false when this entry does not apply.
    public abstract boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> output);

    public abstract static class Builder {
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public AlternativesEntry.Builder otherwise(Builder alternative) {
            return new AlternativesEntry.Builder(this, alternative);
        }

        public abstract LootPoolEntryContainer build();
    }
}
