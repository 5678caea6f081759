/*
 * Registers the break drop for each block of the mod, mostly through base-class helpers for self
 * drops, substitute items and silk-touch or shears dispatch. The four tarparz buds share
 * tarparzCluster, which scales shard count by bud size. The tartarn buds repeat a similar pattern
 * inline with their own counts. getKnownBlocks hands the base class every block in the mod's block
 * register, and the base class compares that list with what generate added, so a newly registered
 * block needs an entry here.
 */
package net.telnedex.magmaticfireflies.datagen.loottables;

import java.util.Set;

import net.telnedex.magmaticfireflies.MagmaticFirefliesNeoForge;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.jetbrains.annotations.NotNull;

public class ModBlockLootTables extends BlockLootSubProvider {
    public ModBlockLootTables(HolderLookup.Provider registries) {
        // The empty set means no item is exempt from explosion decay, so the decay helpers below
        // always apply it; every feature flag is enabled.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {

        // Shared by the four tartarn tables below; lookupOrThrow stops generation if either
        // registry is absent.
        HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = registries.lookupOrThrow(Registries.ENCHANTMENT);
        HolderLookup.RegistryLookup<Item> itemRegistry = this.registries.lookupOrThrow(Registries.ITEM);

        dropSelf(ModBlocks.VERY_SMALL_MAGMATIC_SHELL.get());
        dropSelf(ModBlocks.SMALL_MAGMATIC_SHELL.get());
        dropSelf(ModBlocks.MEDIUM_MAGMATIC_SHELL.get());
        dropSelf(ModBlocks.BIG_MAGMATIC_SHELL.get());

        dropSelf(ModBlocks.MAUVEINE_NYLIUM.get());
        // Shears drop the roots block itself; any other tool yields 0 or 1 radiant berries,
        // thinned further when the block is destroyed by an explosion.
        this.add(
                ModBlocks.MAUVEINE_ROOTS.get(), block -> createShearsDispatchTable(
                        block,
                        this.applyExplosionDecay(block, LootItem.lootTableItem(ModItems.RADIANT_BERRIES.get()).apply(SetItemCountFunction.setCount(UniformGenerator.between(0.0F, 1.0F))))
                )
        );

        dropPottedContents(ModBlocks.POTTED_MAUVEINE_ROOTS.get());
        dropSelf(ModBlocks.MAUVEINE_VINES.get());
       // Breaking the plant segment gives the vines block's item rather than an item for the
       // segment.
       this.dropOther(ModBlocks.MAUVEINE_VINES_PLANT.get(), ModBlocks.MAUVEINE_VINES.get());
        dropSelf(ModBlocks.TALL_MAUVEINE_FERN.get());

        dropSelf(ModBlocks.GOLDEN_MUSHROOM.get());
        dropSelf(ModBlocks.PURPLE_MUSHROOM.get());

        // Silk touch returns the mushroom block itself; otherwise the base helper drops a random
        // number of golden mushrooms, which can be zero.
        add(ModBlocks.GOLDEN_MUSHROOM_BLOCK.get(), createMushroomBlockDrop(ModBlocks.GOLDEN_MUSHROOM_BLOCK.get(), ModBlocks.GOLDEN_MUSHROOM.get()));
        dropPottedContents(ModBlocks.POTTED_GOLDEN_MUSHROOM.get());
        dropPottedContents(ModBlocks.POTTED_PURPLE_MUSHROOM.get());

        dropSelf(ModBlocks.PALISTROM_FUNGUS.get());
        dropPottedContents(ModBlocks.POTTED_PALISTROM_FUNGUS.get());
        dropSelf(ModBlocks.PALISTROM_WART_BLOCK.get());
        dropSelf(ModBlocks.PALISTROM_PLANKS.get());
        dropSelf(ModBlocks.PALISTROM_STAIR.get());
        dropSelf(ModBlocks.PALISTROM_BUTTON.get());
        dropSelf(ModBlocks.PALISTROM_PRESSURE_PLATE.get());
        dropSelf(ModBlocks.PALISTROM_STEM.get());
        dropSelf(ModBlocks.STRIPPED_PALISTROM_STEM.get());
        dropSelf(ModBlocks.PALISTROM_HYPHAE.get());
        dropSelf(ModBlocks.STRIPPED_PALISTROM_HYPHAE.get());
        // Standing and wall forms share one sign item, as do the two hanging forms, so either
        // placement gives the same item back.
        dropOther(ModBlocks.PALISTROM_STANDING_SIGN.get(), ModItems.PALISTROM_SIGN);
        dropOther(ModBlocks.PALISTROM_WALL_SIGN.get(), ModItems.PALISTROM_SIGN);
        dropOther(ModBlocks.PALISTROM_HANGING_SIGN.get(), ModItems.HANGING_PALISTROM_SIGN);
        dropOther(ModBlocks.PALISTROM_WALL_HANGING_SIGN.get(), ModItems.HANGING_PALISTROM_SIGN);
        // The door helper drops only from the lower half, so a two-block door yields one item.
        add(ModBlocks.PALISTROM_DOOR.get(), this::createDoorTable);
        dropSelf(ModBlocks.PALISTROM_TRAPDOOR.get());
        // A double slab drops two slab items through this helper.
        add(ModBlocks.PALISTROM_SLAB.get(), this::createSlabItemTable);
        dropSelf(ModBlocks.PALISTROM_FENCE_GATE.get());
        dropSelf(ModBlocks.PALISTROM_FENCE.get());

        dropSelf(ModBlocks.TARPARZ_BLOCK.get());
        // Without silk touch the budding block drops nothing.
        dropWhenSilkTouch(ModBlocks.BUDDING_TARPARZ.get());
        // Bud size sets the base shard count, from 1 for the small bud up to 4 for the full
        // cluster.
        add(ModBlocks.SMALL_TARPARZ_BUD.get(), block -> tarparzCluster(block, 1));
        add(ModBlocks.MEDIUM_TARPARZ_BUD.get(), block -> tarparzCluster(block, 2));
        add(ModBlocks.LARGE_TARPARZ_BUD.get(), block -> tarparzCluster(block, 3));
        add(ModBlocks.TARPARZ_CLUSTER.get(), block -> tarparzCluster(block, 4));
        dropSelf(ModBlocks.TARTARN_BLOCK.get());
        // Tartarn base counts are 3 for the cluster, 1 for small, 1 to 2 for medium and 2 for
        // large buds, each then raised by Fortune. There is no otherwise branch, so without silk
        // touch a tool outside CLUSTER_MAX_HARVESTABLES leaves nothing.
        add(
                ModBlocks.TARTARN_CLUSTER.get(), block -> createSilkTouchDispatchTable(
                    block, LootItem.lootTableItem(ModItems.TARTARN_CHUNKS)
                            .apply(SetItemCountFunction.setCount(ConstantValue.exactly(3.0F)))
                            .apply(ApplyBonusCount.addOreBonusCount(enchantmentRegistry.getOrThrow(Enchantments.FORTUNE)))
                            .when(MatchTool.toolMatches(ItemPredicate.Builder.item().of(itemRegistry, ItemTags.CLUSTER_MAX_HARVESTABLES)))
                )
        );
        add(
                ModBlocks.SMALL_TARTARN_BUD.get(), block -> createSilkTouchDispatchTable(
                        block, LootItem.lootTableItem(ModItems.TARTARN_CHUNKS)
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(1.0F)))
                                .apply(ApplyBonusCount.addOreBonusCount(enchantmentRegistry.getOrThrow(Enchantments.FORTUNE)))
                                .when(MatchTool.toolMatches(ItemPredicate.Builder.item().of(itemRegistry, ItemTags.CLUSTER_MAX_HARVESTABLES)))
                )
        );
        // Only this size rolls its base count, uniformly 1 or 2, before Fortune multiplies it.
        add(
                ModBlocks.MEDIUM_TARTARN_BUD.get(), block -> createSilkTouchDispatchTable(
                        block, LootItem.lootTableItem(ModItems.TARTARN_CHUNKS)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
                                .apply(ApplyBonusCount.addOreBonusCount(enchantmentRegistry.getOrThrow(Enchantments.FORTUNE)))
                                .when(MatchTool.toolMatches(ItemPredicate.Builder.item().of(itemRegistry, ItemTags.CLUSTER_MAX_HARVESTABLES)))
                )
        );
        add(
                ModBlocks.LARGE_TARTARN_BUD.get(), block -> createSilkTouchDispatchTable(
                        block, LootItem.lootTableItem(ModItems.TARTARN_CHUNKS)
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(2.0F)))
                                .apply(ApplyBonusCount.addOreBonusCount(enchantmentRegistry.getOrThrow(Enchantments.FORTUNE)))
                                .when(MatchTool.toolMatches(ItemPredicate.Builder.item().of(itemRegistry, ItemTags.CLUSTER_MAX_HARVESTABLES)))
                )
        );

        dropWhenSilkTouch(ModBlocks.TINTED_TARPARZ_GLASS.get());
        dropSelf(ModBlocks.INFERNO_WISTERA.get());


        // Breaking the boiling-water cauldron gives back only the plain cauldron.
        dropOther(ModFluids.BOILING_WATER_CAULDRON_BLOCK.get(), Blocks.CAULDRON);

    }

    @Override
    protected @NotNull Iterable<Block> getKnownBlocks() {
        // Each DeferredHolder is resolved here, so this runs only once the register is bound; the
        // base class expects a table for every block returned.
        return MagmaticFirefliesNeoForge.BLOCKS.getEntries().stream().<Block>map(DeferredHolder::get).toList();
    }

    /**
     * Silk touch drops the block itself. Otherwise a tool in CLUSTER_MAX_HARVESTABLES gives count
     * shards times the Fortune ore bonus, and any other tool falls through otherwise to count
     * shards with explosion decay and no Fortune. The ore bonus multiplies by a random factor from
     * 1 to level + 1. For example, a full cluster (count 4) mined with Fortune III gives 4 to 16
     * shards, while the same cluster broken by hand gives 4.
     */
    private LootTable.Builder tarparzCluster(Block block, int count) {
        HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = registries.lookupOrThrow(Registries.ENCHANTMENT);
        HolderLookup.RegistryLookup<Item> itemRegistry = registries.lookupOrThrow(Registries.ITEM);
        return createSilkTouchDispatchTable(block,
                LootItem.lootTableItem(ModItems.TARPARZ_SHARD)
                        .apply(SetItemCountFunction.setCount(ConstantValue.exactly(count)))
                        .apply(ApplyBonusCount.addOreBonusCount(enchantmentRegistry.getOrThrow(Enchantments.FORTUNE)))
                        .when(MatchTool.toolMatches(ItemPredicate.Builder.item().of(itemRegistry, ItemTags.CLUSTER_MAX_HARVESTABLES)))
                .otherwise(applyExplosionDecay(block, LootItem.lootTableItem(ModItems.TARPARZ_SHARD)
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(Math.max(0, count)))))));


    }
}
