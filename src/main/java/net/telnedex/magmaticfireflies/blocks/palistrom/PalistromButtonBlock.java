/*
 * A vanilla button that takes its sounds and activation rules from the shared palistrom block set
 * type, held down for the given number of ticks.
 */
package net.telnedex.magmaticfireflies.blocks.palistrom;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.world.level.block.ButtonBlock;

public class PalistromButtonBlock extends ButtonBlock {

    public PalistromButtonBlock(int ticksToStayPressed, Properties pProperties) {
        super(ModBlocks.PALISTROM_SET_TYPE, ticksToStayPressed, pProperties);
    }

}
