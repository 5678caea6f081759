/*
 * A plain stair block that takes on the shape-related behaviour of the given base state and adds
 * nothing of its own.
 */
package net.telnedex.magmaticfireflies.blocks.palistrom;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;

public class PalistromStairBlock extends StairBlock {

    public PalistromStairBlock(BlockState pState, Properties pProperties) {
        super(pState, pProperties);
    }
}
