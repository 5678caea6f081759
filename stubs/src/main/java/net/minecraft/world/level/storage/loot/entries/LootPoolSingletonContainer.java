// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer (weighted entry with item functions).
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final int weight;
    protected final int quality;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.weight = weight;
        this.quality = quality;
        this.functions = functions;
    }

    protected abstract void createItemStacks(Consumer<ItemStack> output, LootContext context);

    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        createItemStacks(stack -> {
            for (LootItemFunction function : functions) stack = function.apply(stack, context);
            output.accept(stack);
        }, context);
    }

    public int getWeight(float luck) {
        return Math.max((int) Math.floor(weight + quality * luck), 0);
    }

    @Override
    public boolean expand(LootContext context, Consumer<LootPoolSingletonContainer> output) {
        if (!canRun(context)) return false;
        output.accept(this);
        return true;
    }

    public abstract static class Builder extends LootPoolEntryContainer.Builder {
        protected int weight = 1;
        protected int quality;
        protected final List<LootItemFunction> functions = new ArrayList<>();

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }
    }
}
