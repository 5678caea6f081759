// Stand-in for NeoForge's net.neoforged.neoforge.common.CommonHooks (no crop-growth listeners exist here).
package net.neoforged.neoforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CommonHooks {
    public static boolean canCropGrow(Level level, BlockPos pos, BlockState state, boolean def) {
        // Returns def unchanged, where NeoForge posts a crop-grow event.
        return def;
    }

    public static void fireCropGrowPost(Level level, BlockPos pos, BlockState state) {
    }
}
