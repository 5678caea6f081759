// Stand-in for Minecraft's net.minecraft.client.data.models.MultiVariant.
package net.minecraft.client.data.models;

import java.util.List;

import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.client.renderer.block.dispatch.VariantMutator;

public record MultiVariant(List<Variant> variants) {
    public MultiVariant with(VariantMutator mutator) {
        return new MultiVariant(variants.stream().map(mutator).toList());
    }
}
