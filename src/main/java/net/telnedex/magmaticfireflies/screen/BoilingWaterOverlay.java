/*
 * Tints the whole screen with the vanilla underwater texture while the local player is submerged
 * in boiling water, as the common hooks decide.
 */
package net.telnedex.magmaticfireflies.screen;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public class BoilingWaterOverlay {
    private static final Identifier UNDERWATER_LOCATION = Identifier.withDefaultNamespace("textures/misc/underwater.png");

    public static void renderTextureOverlay(GuiGraphicsExtractor guiGraphics) {
        // The player is checked first because there is none before a world is joined.
        if (Minecraft.getInstance().player != null && MagmaticFireflies.COMMON_HOOKS.submergedInBoilingWater(Minecraft.getInstance().player)) {
            // The texture is stretched over the full GUI size through the vignette pipeline, and
            // the last argument is the packed colour it is drawn with.
            guiGraphics.blit(RenderPipelines.VIGNETTE, UNDERWATER_LOCATION, 0, 0, 0, 0, guiGraphics.guiWidth(), guiGraphics.guiHeight(), guiGraphics.guiWidth(), guiGraphics.guiHeight(), 0x9928D9FA);
        }
    }
}
