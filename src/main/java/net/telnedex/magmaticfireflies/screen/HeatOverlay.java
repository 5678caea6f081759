/*
 * Draws a full-screen vignette tinted by the local player's heat colour, adds a text readout in a
 * development environment when the GUI is shown, and provides a debug-screen line that shows heat
 * as a percentage of Heat.MAX_HEAT.
 */
package net.telnedex.magmaticfireflies.screen;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.fluids.Heat;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.debug.DebugScreenEntry;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.player.Player;

public class HeatOverlay {
    private static final Identifier VIGNETTE_LOCATION = Identifier.withDefaultNamespace("textures/misc/vignette.png");
    public static final Identifier DEBUG_SCREEN_ID = Identifier.fromNamespaceAndPath("magmaticfireflies", "heat");

    public static final DebugScreenEntry DEBUG_SCREEN_ENTRY = (debugScreenDisplayer, level, clientChunk, serverChunk) -> {
        int heat = Heat.getHeat(Minecraft.getInstance().player);
        // Integer division truncates the percentage: a heat of 37 with a maximum of 200 shows 18%,
        // not 18.5%.
        debugScreenDisplayer.addLine("Heat: %s%% (%s/%s)".formatted(heat * 100 / Heat.MAX_HEAT, heat, Heat.MAX_HEAT));
    };

    public static HeatOverlay INSTANCE;

    private final Font font;

    public HeatOverlay() {
        this.font = Minecraft.getInstance().font;
    }

    /**
     * The overlay is created on the first call and reused after that. The constructor reads the
     * client font, so the first call must come once the client exists.
     */
    public static HeatOverlay getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HeatOverlay();
        }
        return INSTANCE;
    }

    public void render(GuiGraphicsExtractor guiGraphics, float partialTick) {
        Player player = Minecraft.getInstance().player;
        int heatColor = Heat.getHeatColor(player);
        if (MagmaticFireflies.PLATFORM.isDevEnv() && !Minecraft.getInstance().options.hideGui) {
            guiGraphics.text(this.font, "Heat: C:%s - V:%s".formatted(heatColor, Heat.getHeat(player)), 10, 10, 0xFFFFFFFF);
        }
        // The colour channels are alpha 255, red 0, green 90% of heatColor and blue heatColor. For
        // example, a heatColor of 200 gives green 180 and blue 200.
        guiGraphics.blit(RenderPipelines.VIGNETTE, VIGNETTE_LOCATION, 0, 0, 0, 0, guiGraphics.guiWidth(), guiGraphics.guiHeight(), guiGraphics.guiWidth(), guiGraphics.guiHeight(), ARGB.color(0xFF, 0, (int)(heatColor * 0.90f), heatColor));
    }
}
