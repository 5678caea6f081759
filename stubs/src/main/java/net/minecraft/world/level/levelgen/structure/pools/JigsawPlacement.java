// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement (templates are not assembled: the stub sits at the start).
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

public class JigsawPlacement {
    public static Optional<Structure.GenerationStub> addPieces(Structure.GenerationContext context, Holder<StructureTemplatePool> startPool,
            Optional<Identifier> startJigsawName, int maxDepth, BlockPos startPos, boolean useExpansionHack,
            Optional<Heightmap.Types> projectStartToHeightmap, JigsawStructure.MaxDistance maxDistanceFromCenter,
            PoolAliasLookup aliasLookup, DimensionPadding dimensionPadding, LiquidSettings liquidSettings) {
        // Always returns startPos as given; Minecraft's projects it to the heightmap and can
        // return empty when no start piece fits.
        return Optional.of(new Structure.GenerationStub(startPos));
    }
}
