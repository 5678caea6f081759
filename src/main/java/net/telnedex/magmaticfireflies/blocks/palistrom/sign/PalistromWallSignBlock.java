/*
 * A wall sign on the palistrom wood type; only the kind of block entity it creates changes.
 */
package net.telnedex.magmaticfireflies.blocks.palistrom.sign;

import net.telnedex.magmaticfireflies.blocks.palistrom.PalistromSignBlockEntity;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PalistromWallSignBlock extends WallSignBlock {


    public PalistromWallSignBlock(Properties pProperties) {
        super(ModBlocks.PALISTROM_WOOD_TYPE, pProperties);
    }

    /**
     * Creates the palistrom sign entity, whose registered type has to include this block as valid,
     * or the sign's text entity will not load or save properly.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new PalistromSignBlockEntity(pPos, pState);
    }
}
