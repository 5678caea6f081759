// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountOnEveryLayerPlacement.
package net.minecraft.world.level.levelgen.placement;

public class CountOnEveryLayerPlacement extends PlacementModifier {
    public static CountOnEveryLayerPlacement of(int count) {
        // The count is ignored here, unlike Minecraft, which stores it.
        return new CountOnEveryLayerPlacement();
    }
}
