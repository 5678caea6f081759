// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.AlternativesEntry (the first child that applies).
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AlternativesEntry extends LootPoolEntryContainer {
    private final List<LootPoolEntryContainer> children;

    private AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
        super(conditions);
        this.children = children;
    }

    @Override
    public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> output) {
        return canRun(context) && children.stream().anyMatch(child -> child.expand(context, output));
    }

    public static class Builder extends LootPoolEntryContainer.Builder {
        private final List<LootPoolEntryContainer.Builder> children = new ArrayList<>();

        public Builder(LootPoolEntryContainer.Builder... children) {
            this.children.addAll(List.of(children));
        }

        @Override
        public Builder otherwise(LootPoolEntryContainer.Builder alternative) {
            children.add(alternative);
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new AlternativesEntry(children.stream().map(LootPoolEntryContainer.Builder::build).toList(), List.copyOf(conditions));
        }
    }
}
