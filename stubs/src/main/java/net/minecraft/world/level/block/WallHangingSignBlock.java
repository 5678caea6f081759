// Stand-in for Minecraft's net.minecraft.world.level.block.WallHangingSignBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Unlike Minecraft's, abstract and without facing.
 */
public abstract class WallHangingSignBlock extends SignBlock {
    public WallHangingSignBlock(WoodType type, Properties properties) {
        super(type, properties);
    }
}
