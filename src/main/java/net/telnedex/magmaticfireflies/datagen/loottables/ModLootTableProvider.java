/*
 * Supplies the mod's loot table sub-providers to data generation, pairing each with the context
 * parameter set its tables are checked against; ENTITY appears twice because the bonus entity
 * tables use the same set as the plain entity tables. The last entry builds the magmatic shell
 * table inline as one CHEST-context pool.
 */
package net.telnedex.magmaticfireflies.datagen.loottables;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.init.ModLootTables;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class ModLootTableProvider extends LootTableProvider {

    public ModLootTableProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // The empty set means no table is required to exist. In the shell pool one roll picks one
        // entry by weight out of 28 in total: gold nugget and tarparz shard 10/28 each, tarparz
        // pearl 4/28, tartarn pearl and ashy pearl 2/28 each.
        super(output, Set.of(), List.of(
                new SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.BLOCK),
                new SubProviderEntry(ModEntityLootTables::new, LootContextParamSets.ENTITY),
                new SubProviderEntry(ModBlockInteractLootTables::new, LootContextParamSets.BLOCK_INTERACT),
                new SubProviderEntry(ModEntitiesBonusLootTables::new, LootContextParamSets.ENTITY),
                new SubProviderEntry(ModFishingLootTables::new, LootContextParamSets.FISHING),
                new SubProviderEntry(ModBiomineralizationLootTables::new, ModLootTables.BIOMINERALIZATION),
                // the loot of magmatic shells placed by worldgen
                new SubProviderEntry(lookup -> consumer -> consumer.accept(ModLootTables.MAGMATIC_SHELL_LOOT, LootTable.lootTable()
                        .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1))
                                .add(LootItem.lootTableItem(Items.GOLD_NUGGET).setWeight(10))
                                .add(LootItem.lootTableItem(ModItems.TARPARZ_SHARD).setWeight(10))
                                .add(LootItem.lootTableItem(ModItems.TARPARZ_PEARL).setWeight(4))
                                .add(LootItem.lootTableItem(ModItems.TARTARN_PEARL).setWeight(2))
                                .add(LootItem.lootTableItem(ModItems.ASHY_PEARL).setWeight(2)))),
                        LootContextParamSets.CHEST)
        ), registries);
    }
}
