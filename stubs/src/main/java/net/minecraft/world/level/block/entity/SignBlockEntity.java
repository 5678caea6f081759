// Stand-in for Minecraft's net.minecraft.world.level.block.entity.SignBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    public SignBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public int getTextLineHeight() { return 10; }

    public int getMaxTextLineWidth() { return 90; }
}
