/*
 * Fills two NeoForge data maps: compost chances for the mod's plant items, and axe-stripping
 * results for palistrom stems and hyphae. gather only records entries on the builders; the
 * DataMapProvider base class writes them out as data map files.
 */
package net.telnedex.magmaticfireflies.datagen;

import java.util.concurrent.CompletableFuture;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.Compostable;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;
import net.neoforged.neoforge.registries.datamaps.builtin.Strippable;

public class ModDataMapProvider extends DataMapProvider {
    protected ModDataMapProvider(final PackOutput packOutput, final CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(packOutput, lookupProvider);
    }

    @Override
    protected void gather(final HolderLookup.Provider provider) {
        // Each Compostable value is the chance that one item raises the composter by a layer: 0.3
        // for radiant berries means about 3 in 10 succeed, while 1 for inferno wistera always
        // does. Blocks are converted with asItem because compostables are keyed by item.
        builder(NeoForgeDataMaps.COMPOSTABLES)
                .add(ModItems.RADIANT_BERRIES.asItem().builtInRegistryHolder(), new Compostable(0.3F), false)
                .add(ModBlocks.MAUVEINE_VINES.asItem().builtInRegistryHolder(), new Compostable(0.5F), false)
                .add(ModBlocks.TALL_MAUVEINE_FERN.asItem().builtInRegistryHolder(), new Compostable(0.5F), false)
                .add(ModBlocks.GOLDEN_MUSHROOM.asItem().builtInRegistryHolder(), new Compostable(0.65F), false)
                .add(ModBlocks.PURPLE_MUSHROOM.asItem().builtInRegistryHolder(), new Compostable(0.65F), false)
                .add(ModBlocks.PALISTROM_FUNGUS.asItem().builtInRegistryHolder(), new Compostable(0.65F), false)
                .add(ModBlocks.PALISTROM_WART_BLOCK.asItem().builtInRegistryHolder(), new Compostable(0.85F), false)
                .add(ModBlocks.GOLDEN_MUSHROOM_BLOCK.asItem().builtInRegistryHolder(), new Compostable(0.85F), false)
                .add(ModBlocks.INFERNO_WISTERA.asItem().builtInRegistryHolder(), new Compostable(1F), false);

        // Strippables are keyed by block, so the holders come from the blocks themselves; an axe
        // turns each stem or hyphae into its stripped counterpart.
        builder(NeoForgeDataMaps.STRIPPABLES)
                .add(ModBlocks.PALISTROM_STEM.get().builtInRegistryHolder(), new Strippable(ModBlocks.STRIPPED_PALISTROM_STEM.get()), false)
                .add(ModBlocks.PALISTROM_HYPHAE.get().builtInRegistryHolder(), new Strippable(ModBlocks.STRIPPED_PALISTROM_HYPHAE.get()), false);
    }
}
