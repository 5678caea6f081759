/*
 * A wall-mounted hanging sign that uses the palistrom wood type for its textures and sounds.
 */
package net.telnedex.magmaticfireflies.blocks.palistrom.sign;

import net.telnedex.magmaticfireflies.blocks.palistrom.PalistromHangingSignBlockEntity;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PalistromWallHangingSignBlock extends WallHangingSignBlock {

    public PalistromWallHangingSignBlock(Properties pProperties) {
        super(ModBlocks.PALISTROM_WOOD_TYPE, pProperties);
    }

    /**
     * Returns the palistrom hanging sign entity instead of the vanilla one, so that entity's
     * registered type must list this block as valid for it to load and save.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new PalistromHangingSignBlockEntity(pPos, pState);
    }
}
