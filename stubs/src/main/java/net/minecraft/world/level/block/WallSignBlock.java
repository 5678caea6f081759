// Stand-in for Minecraft's net.minecraft.world.level.block.WallSignBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Unlike Minecraft's, abstract and without facing.
 */
public abstract class WallSignBlock extends SignBlock {
    public WallSignBlock(WoodType type, Properties properties) {
        super(type, properties);
    }
}
