// Stand-in for Minecraft's net.minecraft.client.renderer.block.dispatch.VariantMutator.
package net.minecraft.client.renderer.block.dispatch;

import java.util.function.UnaryOperator;

@FunctionalInterface
public interface VariantMutator extends UnaryOperator<Variant> {
    default VariantMutator then(VariantMutator next) {
        return v -> next.apply(apply(v));
    }
}
