// Stand-in for NeoForge's net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps.
package net.neoforged.neoforge.registries.datamaps.builtin;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public class NeoForgeDataMaps {
    public static final DataMapType<Item, Compostable> COMPOSTABLES = new DataMapType<>(Registries.ITEM, Identifier.fromNamespaceAndPath("neoforge", "compostables"));
    public static final DataMapType<Block, Strippable> STRIPPABLES = new DataMapType<>(Registries.BLOCK, Identifier.fromNamespaceAndPath("neoforge", "strippables"));
}
