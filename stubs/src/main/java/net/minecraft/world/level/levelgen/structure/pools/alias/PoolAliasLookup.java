// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup.
package net.minecraft.world.level.levelgen.structure.pools.alias;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public interface PoolAliasLookup {
    PoolAliasLookup EMPTY = key -> key;

    ResourceKey<StructureTemplatePool> lookup(ResourceKey<StructureTemplatePool> key);
}
