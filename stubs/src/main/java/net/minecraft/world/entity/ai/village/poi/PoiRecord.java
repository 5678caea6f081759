// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiRecord (a point of interest at a position).
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public class PoiRecord {
    private final BlockPos pos;

    /**
     * poiType is dropped; Minecraft keeps it.
     */
    public PoiRecord(BlockPos pos, Holder<PoiType> poiType) {
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }
}
