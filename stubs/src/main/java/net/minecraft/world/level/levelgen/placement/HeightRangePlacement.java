// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightRangePlacement.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;

public class HeightRangePlacement extends PlacementModifier {
    public final HeightProvider height;

    private HeightRangePlacement(HeightProvider height) { this.height = height; }

    public static HeightRangePlacement uniform(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new HeightRangePlacement(UniformHeight.of(minInclusive, maxInclusive));
    }
}
