// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement (names a template; templates are not loaded).
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;
import net.minecraft.resources.Identifier;

public class SinglePoolElement extends StructurePoolElement {
    /**
     * The template id is parsed but dropped; Minecraft's element keeps it.
     */
    protected SinglePoolElement(Identifier template, StructureTemplatePool.Projection projection) {
        super(projection);
    }

    public static Function<StructureTemplatePool.Projection, SinglePoolElement> single(String id) {
        return projection -> new SinglePoolElement(Identifier.parse(id), projection);
    }
}
