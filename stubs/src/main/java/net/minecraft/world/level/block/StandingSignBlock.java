// Stand-in for Minecraft's net.minecraft.world.level.block.StandingSignBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Unlike Minecraft's, abstract and without rotation.
 */
public abstract class StandingSignBlock extends SignBlock {
    public StandingSignBlock(WoodType type, Properties properties) {
        super(type, properties);
    }
}
