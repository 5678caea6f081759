/*
 * A sign block entity registered under the palistrom sign entity type, which is read from its
 * registry holder on every construction.
 */
package net.telnedex.magmaticfireflies.blocks.palistrom;

import net.telnedex.magmaticfireflies.init.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PalistromSignBlockEntity extends SignBlockEntity {

    public PalistromSignBlockEntity(BlockPos pPos, BlockState pBlockState) {
        // The holder's get() only works after block entity registration has finished.
        super(ModBlockEntities.PALISTROM_SIGN_ENTITY.get(), pPos, pBlockState);
    }

}
