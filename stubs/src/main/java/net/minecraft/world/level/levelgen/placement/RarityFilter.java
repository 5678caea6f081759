// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.RarityFilter.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementModifier {
    public static RarityFilter onAverageOnceEvery(int chance) {
        // The chance is ignored, unlike Minecraft.
        return new RarityFilter();
    }
}
