/*
 * A vanilla pressure plate that uses the shared palistrom block set type for its sounds and
 * triggering rules.
 */
package net.telnedex.magmaticfireflies.blocks.palistrom;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.world.level.block.PressurePlateBlock;

public class PalistromPressurePlateBlock extends PressurePlateBlock {


    public PalistromPressurePlateBlock(Properties properties) {
        super(ModBlocks.PALISTROM_SET_TYPE, properties);
    }
}
