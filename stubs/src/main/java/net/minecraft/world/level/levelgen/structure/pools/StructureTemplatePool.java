// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.core.Holder;

public class StructureTemplatePool {
    @SuppressWarnings("unchecked")
    public static final Codec<Holder<StructureTemplatePool>> CODEC = Codec.of(h -> h, o -> (Holder<StructureTemplatePool>) o);
    /**
     * Both arguments are dropped; Minecraft's pool keeps the fallback and weighted templates.
     */
    public StructureTemplatePool(Holder<StructureTemplatePool> fallback, List<Pair<StructurePoolElement, Integer>> rawTemplates) {
    }

    public enum Projection { RIGID }
}
