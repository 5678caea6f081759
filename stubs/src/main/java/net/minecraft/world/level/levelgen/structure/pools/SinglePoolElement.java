// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement (names a template; templates are not loaded).
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;
import net.minecraft.resources.Identifier;

public class SinglePoolElement extends StructurePoolElement {
    private final Identifier template;

    protected SinglePoolElement(Identifier template, StructureTemplatePool.Projection projection) {
        super(projection);
        this.template = template;
    }

    public static Function<StructureTemplatePool.Projection, SinglePoolElement> single(String id) {
        return projection -> new SinglePoolElement(Identifier.parse(id), projection);
    }
}
