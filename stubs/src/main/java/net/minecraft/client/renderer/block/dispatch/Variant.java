// Stand-in for Minecraft's net.minecraft.client.renderer.block.dispatch.Variant.
package net.minecraft.client.renderer.block.dispatch;

import net.minecraft.resources.Identifier;

public record Variant(Identifier modelLocation, int xRot, int yRot) {
    public Variant(Identifier modelLocation) {
        this(modelLocation, 0, 0);
    }
}
