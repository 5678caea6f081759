// Stand-in for Minecraft's net.minecraft.world.level.block.SignBlock (shared base of the sign blocks).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

public abstract class SignBlock extends Block implements EntityBlock {
    /**
     * The wood type is dropped here; Minecraft keeps it.
     */
    protected SignBlock(WoodType type, Properties properties) {
        super(properties.noCollision());
    }
}
