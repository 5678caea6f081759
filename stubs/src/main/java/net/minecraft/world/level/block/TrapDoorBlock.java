// Stand-in for Minecraft's net.minecraft.world.level.block.TrapDoorBlock (opens and closes like the door stand-in).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * Extends DoorBlock here; Minecraft's extends HorizontalDirectionalBlock.
 */
public class TrapDoorBlock extends DoorBlock {
    public TrapDoorBlock(BlockSetType type, Properties properties) {
        super(type, properties);
    }
}
