// Stand-in for Minecraft's net.minecraft.client.data.models.blockstates.MultiVariantGenerator.
package net.minecraft.client.data.models.blockstates;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.Block;

import org.jspecify.annotations.Nullable;

public record MultiVariantGenerator(Block block, @Nullable MultiVariant base, List<PropertyDispatch<?>> dispatches) implements BlockModelDefinitionGenerator {
    public static MultiVariantGenerator dispatch(Block block) {
        return new MultiVariantGenerator(block, null, new ArrayList<>());
    }

    public static MultiVariantGenerator dispatch(Block block, MultiVariant base) {
        return new MultiVariantGenerator(block, base, new ArrayList<>());
    }

    public MultiVariantGenerator with(PropertyDispatch<?> dispatch) {
        // Dispatches are appended without checking for a property that is already dispatched,
        // which Minecraft's generator rejects with an exception.
        dispatches.add(dispatch);
        return this;
    }
}
