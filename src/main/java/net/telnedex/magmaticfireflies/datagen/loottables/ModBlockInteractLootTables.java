/*
 * Defines the loot table rolled when mauveine roots are harvested. The first pool takes its berry
 * count from the block's MAUVEINE_BERRIES state and the second adds a random bonus regardless of
 * state. The total is therefore that state's count plus zero or one.
 */
package net.telnedex.magmaticfireflies.datagen.loottables;

import java.util.function.BiConsumer;

import net.telnedex.magmaticfireflies.blocks.mauveine.MauveineRootsBlock;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.init.ModLootTables;
import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public record ModBlockInteractLootTables(HolderLookup.Provider registries) implements LootTableSubProvider {

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> biConsumer) {

        // Each pool rolls once by default. The three entries test distinct values of
        // MAUVEINE_BERRIES, so at most one passes and it sets the count to that value; any other
        // value makes the first pool give nothing. The second pool has no condition: the uniform
        // range 0 to 1 becomes a whole count of 0 or 1, and a count of 0 drops no item. Example:
        // with MAUVEINE_BERRIES at 2 the harvest gives 2 or 3 radiant berries.
        biConsumer.accept(ModLootTables.MAUVEINE_ROOTS_HARVEST, LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .add(LootItem.lootTableItem(ModItems.RADIANT_BERRIES)
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(1)))
                                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.MAUVEINE_ROOTS.get())
                                        .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(MauveineRootsBlock.MAUVEINE_BERRIES, 1))))
                        .add(LootItem.lootTableItem(ModItems.RADIANT_BERRIES)
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(2)))
                                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.MAUVEINE_ROOTS.get())
                                        .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(MauveineRootsBlock.MAUVEINE_BERRIES, 2))))
                        .add(LootItem.lootTableItem(ModItems.RADIANT_BERRIES)
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(3)))
                                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.MAUVEINE_ROOTS.get())
                                        .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(MauveineRootsBlock.MAUVEINE_BERRIES, 3)))))
                .withPool(LootPool.lootPool()
                        .add(LootItem.lootTableItem(ModItems.RADIANT_BERRIES)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(0, 1))))));


    }
}
