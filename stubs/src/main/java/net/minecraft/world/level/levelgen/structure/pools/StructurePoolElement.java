// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement.
package net.minecraft.world.level.levelgen.structure.pools;

public abstract class StructurePoolElement {
    /**
     * Drops the projection; Minecraft stores it.
     */
    protected StructurePoolElement(StructureTemplatePool.Projection projection) {
    }
}
