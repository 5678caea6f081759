// Stand-in for Minecraft's net.minecraft.client.data.models.blockstates.MultiPartGenerator.
package net.minecraft.client.data.models.blockstates;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.Block;

public record MultiPartGenerator(Block block, List<Part> parts) implements BlockModelDefinitionGenerator {
    public static MultiPartGenerator multiPart(Block block) {
        return new MultiPartGenerator(block, new ArrayList<>());
    }

    public MultiPartGenerator with(ConditionBuilder.Condition condition, MultiVariant variants) {
        parts.add(new Part(condition, variants));
        return this;
    }

    public MultiPartGenerator with(ConditionBuilder condition, MultiVariant variants) {
        return with(condition.build(), variants);
    }

    public record Part(ConditionBuilder.Condition condition, MultiVariant variants) {
    }
}
