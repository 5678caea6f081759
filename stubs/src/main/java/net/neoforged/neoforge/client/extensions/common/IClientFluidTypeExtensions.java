// Stand-in for NeoForge's net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public interface IClientFluidTypeExtensions {
    default @Nullable Identifier getRenderOverlayTexture(Minecraft mc) {
        return null;
    }
}
