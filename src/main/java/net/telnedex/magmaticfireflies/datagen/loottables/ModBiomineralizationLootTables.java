/*
 * Builds two magmatic pearl loot tables, each rolling once over the same weighted pearl entries
 * gated by the biome at the loot position. generate resolves the biome registry once and passes it
 * to inBiome for each check. The firefly table adds an unconditional gold nugget, and
 * createShellCondition gates the second table's whole pool on a closed shell.
 */
package net.telnedex.magmaticfireflies.datagen.loottables;

import java.util.function.BiConsumer;

import net.telnedex.magmaticfireflies.blocks.shell.ShellBlock;
import net.telnedex.magmaticfireflies.init.ModBiomes;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.init.ModLootTables;
import net.minecraft.advancements.criterion.LocationPredicate;
import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.AnyOfCondition;
import net.minecraft.world.level.storage.loot.predicates.LocationCheck;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class ModBiomineralizationLootTables implements LootTableSubProvider {
    /**
     * Lookups supplied at construction; generate reads the biome registry from it, so every biome
     * given to inBiome must exist there.
     */
    private final HolderLookup.Provider registries;

    public ModBiomineralizationLootTables(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> consumer) {
        // Resolved once and shared by every inBiome call below; lookupOrThrow stops generation if
        // the provider has no biome registry.
        HolderLookup.RegistryLookup<Biome> biomeRegistry = registries.lookupOrThrow(Registries.BIOME);
        // Entries whose biome check fails are dropped before the weighted pick, so the odds depend
        // on location. In Mauveine Forest the eligible weights are 6 + 3 + 1 = 10, giving 60%
        // tarparz, 30% tartarn and 10% nugget. In Basalt Deltas they are 6 + 1, so ashy pearl
        // comes up 6/7 of the time. Anywhere else only the nugget, at default weight 1, remains
        // and always drops.
        consumer.accept(ModLootTables.MAGMATIC_PEARLS_FIREFLY_LOOT, LootTable.lootTable()
                .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1.0F))
                                .add(LootItem.lootTableItem(ModItems.TARPARZ_PEARL)
                                        .setWeight(6)
                                        .when(inBiome(biomeRegistry, ModBiomes.MAUVEINE_FOREST)))
                                .add(LootItem.lootTableItem(ModItems.TARTARN_PEARL)
                                        .setWeight(3)
                                        .when(inBiome(biomeRegistry, ModBiomes.MAUVEINE_FOREST)))
                                .add(LootItem.lootTableItem(ModItems.ASHY_PEARL)
                                        .setWeight(6)
                                        .when(inBiome(biomeRegistry, Biomes.BASALT_DELTAS)))
                                .add(LootItem.lootTableItem(Items.GOLD_NUGGET)))
        );
        // There is no nugget here, so outside the two listed biomes a qualifying shell still
        // yields nothing. The pool runs only if the block is one of the four shell sizes in the
        // state createShellCondition requires.
        consumer.accept(ModLootTables.MAGMATIC_PEARLS_LOOT, LootTable.lootTable()
                .withPool(LootPool.lootPool()
                                .when(AnyOfCondition.anyOf(
                                        createShellCondition(ModBlocks.VERY_SMALL_MAGMATIC_SHELL.get()),
                                        createShellCondition(ModBlocks.SMALL_MAGMATIC_SHELL.get()),
                                        createShellCondition(ModBlocks.MEDIUM_MAGMATIC_SHELL.get()),
                                        createShellCondition(ModBlocks.BIG_MAGMATIC_SHELL.get())))
                                .setRolls(ConstantValue.exactly(1.0F))
                                .add(LootItem.lootTableItem(ModItems.TARPARZ_PEARL)
                                        .setWeight(6)
                                        .when(inBiome(biomeRegistry, ModBiomes.MAUVEINE_FOREST)))
                                .add(LootItem.lootTableItem(ModItems.TARTARN_PEARL)
                                        .setWeight(3)
                                        .when(inBiome(biomeRegistry, ModBiomes.MAUVEINE_FOREST)))
                                .add(LootItem.lootTableItem(ModItems.ASHY_PEARL)
                                        .setWeight(6)
                                        .when(inBiome(biomeRegistry, Biomes.BASALT_DELTAS))))
        );

    }

    /**
     * Matches only this exact block, and both properties must hold: an open shell or one not
     * logged with boiling water fails.
     */
    public LootItemCondition.Builder createShellCondition(ShellBlock shellBlock) {
        return (new LootItemBlockStatePropertyCondition.Builder(shellBlock)).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(ShellBlock.SHELL_OPEN, false).hasProperty(ShellBlock.BOILING_WATER_LOGGED, true));
    }

    /**
     * Turns a biome key into a location check on the resolved holder; getOrThrow stops generation
     * if the key is not in the supplied registry.
     */
    public static LootItemCondition.Builder inBiome(HolderLookup.RegistryLookup<Biome> biomeRegistry, ResourceKey<Biome> biome) {
        return LocationCheck.checkLocation(LocationPredicate.Builder.inBiome(biomeRegistry.getOrThrow(biome)));
    }
}
