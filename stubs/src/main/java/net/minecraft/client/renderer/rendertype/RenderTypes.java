// Stand-in for Minecraft's net.minecraft.client.renderer.rendertype.RenderTypes.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public class RenderTypes {
    public static RenderType entityCutout(Identifier texture) {
        return new RenderType("entity_cutout", texture);
    }

    /**
     * Ignores u and v here, unlike Minecraft, which scrolls the swirl texture by them.
     */
    public static RenderType energySwirl(Identifier texture, float u, float v) {
        return new RenderType("energy_swirl", texture);
    }

    public static RenderType lightning() {
        return new RenderType("lightning", null);
    }
}
