/*
 * A vanilla door bound to the shared palistrom block set type, which supplies its sounds and
 * opening rules.
 */
package net.telnedex.magmaticfireflies.blocks.palistrom;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.world.level.block.DoorBlock;

public class PalistromDoorBlock extends DoorBlock{

    public PalistromDoorBlock(Properties pProperties) {
        super(ModBlocks.PALISTROM_SET_TYPE, pProperties);
    }
}
