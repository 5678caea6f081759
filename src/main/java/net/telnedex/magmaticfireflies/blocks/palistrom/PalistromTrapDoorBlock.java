/*
 * A vanilla trapdoor that takes its sounds and opening rules from the shared palistrom block set
 * type.
 */
package net.telnedex.magmaticfireflies.blocks.palistrom;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.world.level.block.TrapDoorBlock;

public class PalistromTrapDoorBlock extends TrapDoorBlock {

    public PalistromTrapDoorBlock(Properties pProperties) {
        super(ModBlocks.PALISTROM_SET_TYPE, pProperties);
    }
}
