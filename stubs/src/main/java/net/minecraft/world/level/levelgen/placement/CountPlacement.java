// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountPlacement (a base count, plus extra with a chance).
package net.minecraft.world.level.levelgen.placement;

public class CountPlacement extends PlacementModifier {
    /**
     * Arguments are not kept; Minecraft's repeats each position count times.
     */
    public CountPlacement(int count, float extraChance, int extra) {
    }

    public static CountPlacement of(int count) {
        return new CountPlacement(count, 0, 0);
    }
}
