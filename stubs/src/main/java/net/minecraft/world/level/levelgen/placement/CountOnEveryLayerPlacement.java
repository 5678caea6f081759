// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.CountOnEveryLayerPlacement.
package net.minecraft.world.level.levelgen.placement;

public class CountOnEveryLayerPlacement extends PlacementModifier {
    public final int count;

    private CountOnEveryLayerPlacement(int count) { this.count = count; }

    public static CountOnEveryLayerPlacement of(int count) {
        return new CountOnEveryLayerPlacement(count);
    }
}
