// Stand-in for Minecraft's net.minecraft.world.item.HangingSignItem (the item of a hanging sign and its wall variant).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class HangingSignItem extends BlockItem {
    public HangingSignItem(Block hangingBlock, Block wallBlock, Properties properties) {
        super(hangingBlock, properties);
        BY_BLOCK.put(wallBlock, this);
    }
}
