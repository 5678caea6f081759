// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.BiomeFilter.
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    /**
     * Unlike Minecraft, this filter checks no biome.
     */
    public static BiomeFilter biome() {
        return INSTANCE;
    }
}
