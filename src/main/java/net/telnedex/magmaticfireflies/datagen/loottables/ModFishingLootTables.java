/*
 * Builds four boiling-water fishing loot tables and hands each to the consumer under its
 * ModLootTables key. The top table rolls once and picks one of three nested tables: junk, fish or
 * treasure. Treasure is eligible only when the inOpenWater condition holds. Several junk and
 * treasure entries are gated by inBiome. Those biome keys are resolved through the registry lookup
 * given to the constructor, so every referenced biome must exist in that lookup, or generation
 * throws.
 */
package net.telnedex.magmaticfireflies.datagen.loottables;

import java.util.function.BiConsumer;

import net.telnedex.magmaticfireflies.advancements.TarparzFishingHookSubPredicate;
import net.telnedex.magmaticfireflies.init.ModBiomes;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.init.ModLootTables;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.LocationPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.minecraft.world.level.storage.loot.predicates.LocationCheck;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class ModFishingLootTables implements LootTableSubProvider {
    /**
     * Read only by inBiome, which turns biome keys into registry holders while generate runs.
     */
    private final HolderLookup.Provider registries;
    public ModFishingLootTables(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> biConsumer) {
        // With the open-water condition met, the weights 10, 5 and 10 total 25, giving junk 40%,
        // treasure 20% and fish 40%; otherwise only junk and fish remain, at 10 each. Vanilla adds
        // quality times luck to each weight, so at luck 1 the weights become junk 8, treasure 7
        // and fish 9.
        biConsumer.accept(ModLootTables.BOILING_WATER_FISHING,
                LootTable.lootTable()
                        .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1))
                                .add(NestedLootTable.lootTableReference(ModLootTables.BOILING_WATER_FISHING_JUNK).setWeight(10).setQuality(-2))
                                .add(NestedLootTable.lootTableReference(ModLootTables.BOILING_WATER_FISHING_TREASURE).setWeight(5).setQuality(2).when(inOpenWater()))
                                .add(NestedLootTable.lootTableReference(ModLootTables.BOILING_WATER_FISHING_FISH).setWeight(10).setQuality(-1))
                        )
        );

        // The unconditional weights sum to 79. In warped forest the pool grows to 94, so an ender
        // pearl comes up 10 times in 94; in crimson forest it grows to 89.
        biConsumer.accept(ModLootTables.BOILING_WATER_FISHING_JUNK,
                LootTable.lootTable()
                        .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1))
                                .add(LootItem.lootTableItem(Items.GOLD_NUGGET).setWeight(23))
                                .add(LootItem.lootTableItem(Items.STICK).setWeight(21))
                                .add(LootItem.lootTableItem(ModItems.PALISTROM_RING).setWeight(20))
                                .add(LootItem.lootTableItem(ModBlocks.PALISTROM_FUNGUS).setWeight(5))
                                .add(LootItem.lootTableItem(Blocks.WARPED_FUNGUS).setWeight(5))
                                .add(LootItem.lootTableItem(Blocks.CRIMSON_FUNGUS).setWeight(5))
                                .add(LootItem.lootTableItem(Items.ENDER_PEARL).setWeight(10).when(inBiome(Biomes.WARPED_FOREST)))
                                .add(LootItem.lootTableItem(Items.WARPED_FUNGUS).setWeight(5).when(inBiome(Biomes.WARPED_FOREST)))
                                .add(LootItem.lootTableItem(Items.CRIMSON_FUNGUS).setWeight(5).when(inBiome(Biomes.CRIMSON_FOREST)))
                                .add(LootItem.lootTableItem(ModBlocks.GOLDEN_MUSHROOM).setWeight(5).when(inBiome(Biomes.CRIMSON_FOREST)))
                        )
        );

        // Weights sum to 27, so the big shell comes up once in 27 rolls and the very small shell
        // 11 times in 27.
        biConsumer.accept(ModLootTables.BOILING_WATER_FISHING_FISH,
                LootTable.lootTable()
                        .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1))
                                .add(LootItem.lootTableItem(ModBlocks.VERY_SMALL_MAGMATIC_SHELL).setWeight(11))
                                .add(LootItem.lootTableItem(ModBlocks.SMALL_MAGMATIC_SHELL).setWeight(10))
                                .add(LootItem.lootTableItem(ModBlocks.MEDIUM_MAGMATIC_SHELL).setWeight(5))
                                .add(LootItem.lootTableItem(ModBlocks.BIG_MAGMATIC_SHELL).setWeight(1))
                        )
        );

        // The base weights sum to 21. Warped forest, crimson forest and mauveine forest each raise
        // the total to 23. Basalt deltas raise it to 31, where ashy pearl reaches 9/31 and the
        // fossilized firefly 4/31.
        biConsumer.accept(ModLootTables.BOILING_WATER_FISHING_TREASURE,
                LootTable.lootTable()
                        .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1))
                                .add(LootItem.lootTableItem(ModItems.TARPARZ_PEARL).setWeight(6))
                                .add(LootItem.lootTableItem(ModItems.TARTARN_PEARL).setWeight(2))
                                .add(LootItem.lootTableItem(ModItems.ASHY_PEARL).setWeight(2))
                                .add(LootItem.lootTableItem(ModItems.TARPARZ_SHARD).setWeight(10))
                                .add(LootItem.lootTableItem(ModItems.FOSSILIZED_MAGMATIC_FIREFLY).setWeight(1))
                                .add(LootItem.lootTableItem(ModItems.GOLDEN_MUSHROOM_RING).setWeight(2).when(inBiome(Biomes.WARPED_FOREST)))
                                .add(LootItem.lootTableItem(ModItems.PURPLE_MUSHROOM_RING).setWeight(2).when(inBiome(Biomes.CRIMSON_FOREST)))
                                .add(LootItem.lootTableItem(ModItems.PURPLE_MUSHROOM_RING).setWeight(1).when(inBiome(ModBiomes.MAUVEINE_FOREST)))
                                .add(LootItem.lootTableItem(ModItems.GOLDEN_MUSHROOM_RING).setWeight(1).when(inBiome(ModBiomes.MAUVEINE_FOREST)))
                                .add(LootItem.lootTableItem(ModItems.FOSSILIZED_MAGMATIC_FIREFLY).setWeight(3).when(inBiome(Biomes.BASALT_DELTAS)))
                                .add(LootItem.lootTableItem(ModItems.ASHY_PEARL).setWeight(7).when(inBiome(Biomes.BASALT_DELTAS)))
                        )
        );
    }

    /**
     * The check runs at the loot context's origin position. getOrThrow fails during data
     * generation if the key is missing from the BIOME registry in the lookup.
     */
    private LootItemCondition.Builder inBiome(ResourceKey<Biome> biomeResourceKey) {
        return LocationCheck.checkLocation(
                LocationPredicate.Builder.inBiome(registries.lookupOrThrow(Registries.BIOME).getOrThrow(biomeResourceKey))
        );
    }

    /**
     * Applies the subpredicate from TarparzFishingHookSubPredicate to the loot context's THIS
     * entity; when the condition fails, the treasure entry drops out of the pool.
     */
    private LootItemCondition.Builder inOpenWater() {
        return LootItemEntityPropertyCondition.hasProperties(
                LootContext.EntityTarget.THIS,
                EntityPredicate.Builder.entity().subPredicate(TarparzFishingHookSubPredicate.inOpenWater())
        );
    }
}
