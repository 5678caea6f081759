/*
 * Gives the magmatic firefly a loot table with no pools, so it drops nothing, and limits the
 * entity types the base class checks to that one.
 */
package net.telnedex.magmaticfireflies.datagen.loottables;

import java.util.stream.Stream;

import net.telnedex.magmaticfireflies.init.ModEntityTypes;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.EntityLootSubProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.storage.loot.LootTable;

public class ModEntityLootTables extends EntityLootSubProvider {

    protected ModEntityLootTables(HolderLookup.Provider registries) {
        super(FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    public void generate() {
        // An empty builder still registers a table, covering the one type listed in
        // getKnownEntityTypes.
        this.add(ModEntityTypes.MAGMATIC_FIREFLY.get(), new LootTable.Builder());
    }


    @Override
    protected Stream<EntityType<?>> getKnownEntityTypes() {
        return Stream.of(ModEntityTypes.MAGMATIC_FIREFLY.get());
    }
}
