// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.MiscOverworldPlacements.
package net.minecraft.data.worldgen.placement;

import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.resources.ResourceKey;

public class MiscOverworldPlacements {
    public static final ResourceKey<PlacedFeature> SPRING_LAVA = PlacementUtils.createKey("spring_lava");
}
