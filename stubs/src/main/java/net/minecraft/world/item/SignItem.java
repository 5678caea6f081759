// Stand-in for Minecraft's net.minecraft.world.item.SignItem (the item of a standing sign and its wall sign).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/**
 * Placing does not open the sign editor, unlike Minecraft.
 */
public class SignItem extends BlockItem {
    public SignItem(Block standingBlock, Block wallBlock, Properties properties) {
        super(standingBlock, properties);
        BY_BLOCK.put(wallBlock, this);
    }
}
