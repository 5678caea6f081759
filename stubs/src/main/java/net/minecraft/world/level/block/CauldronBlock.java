// Stand-in for Minecraft's net.minecraft.world.level.block.CauldronBlock (the empty cauldron).
package net.minecraft.world.level.block;

import net.minecraft.core.cauldron.CauldronInteraction;

/**
 * Unlike Minecraft's, this cauldron never fills from rain or drips.
 */
public class CauldronBlock extends AbstractCauldronBlock {
    public CauldronBlock(Properties properties) {
        super(properties, CauldronInteraction.EMPTY);
    }
}
