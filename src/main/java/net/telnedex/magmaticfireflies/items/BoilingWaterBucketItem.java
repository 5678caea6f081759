/*
 * Empties a boiling water bucket by first offering the liquid to the targeted block, then falling
 * back to vanilla bucket placement.
 */
package net.telnedex.magmaticfireflies.items;

import net.telnedex.magmaticfireflies.blocks.BoilingWaterLoggedBlock;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**A bucket of boiling water: besides placing the fluid, it boiling-water-logs the blocks that accept it.*/
public class BoilingWaterBucketItem extends BucketItem {

    public BoilingWaterBucketItem(Fluid fluid, Properties properties) {
        super(fluid, properties);
    }

    @Override
    public boolean emptyContents(@Nullable LivingEntity user, Level level, BlockPos pos, @Nullable BlockHitResult hitResult) {
        BlockState state = level.getBlockState(pos);
        // Offers a non-falling boiling water source state. If the block isn't a
        // BoilingWaterLoggedBlock or placeLiquid returns false, the normal bucket path places the
        // fluid instead. Returning true reports the bucket as emptied.
        if (state.getBlock() instanceof BoilingWaterLoggedBlock logged
                && logged.placeLiquid(level, pos, state, ModFluids.BOILING_WATER_SOURCE.get().getSource(false))) {
            return true;
        }
        return super.emptyContents(user, level, pos, hitResult);
    }
}
