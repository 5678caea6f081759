/*
 * A sign block entity bound to the Palistrom hanging sign type, using the small hanging-sign text
 * area: line height 9 and maximum line width 60, the same values vanilla hanging signs use.
 */
package net.telnedex.magmaticfireflies.blocks.palistrom;

import net.telnedex.magmaticfireflies.init.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PalistromHangingSignBlockEntity extends SignBlockEntity {

    public PalistromHangingSignBlockEntity(BlockPos pPos, BlockState pBlockState) {
        // The type is read from its holder on each construction, so instances can only be made
        // after registration.
        super(ModBlockEntities.PALISTROM_HANGING_SIGN_ENTITY.get(), pPos, pBlockState);
    }

    @Override
    public int getTextLineHeight() {
        return 9;
    }

    @Override
    public int getMaxTextLineWidth() {
        return 60;
    }
}
