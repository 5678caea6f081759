// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.structures.JigsawStructure (only its constants and MaxDistance).
package net.minecraft.world.level.levelgen.structure.structures;

import net.minecraft.world.level.levelgen.structure.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

public final class JigsawStructure {
    public static final DimensionPadding DEFAULT_DIMENSION_PADDING = DimensionPadding.ZERO;
    public static final LiquidSettings DEFAULT_LIQUID_SETTINGS = LiquidSettings.APPLY_WATERLOGGING;

    public record MaxDistance(int horizontal, int vertical) {
        public MaxDistance(int distance) {
            this(distance, distance);
        }
    }
}
