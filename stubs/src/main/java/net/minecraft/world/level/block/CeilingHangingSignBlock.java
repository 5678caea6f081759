// Stand-in for Minecraft's net.minecraft.world.level.block.CeilingHangingSignBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Abstract in this stub, unlike Minecraft's concrete class, so it cannot be created directly.
 */
public abstract class CeilingHangingSignBlock extends SignBlock {
    public CeilingHangingSignBlock(WoodType type, Properties properties) {
        super(type, properties);
    }
}
