// Stand-in for Minecraft's net.minecraft.world.item.component.Tool.
package net.minecraft.world.item.component;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public record Tool(@Nullable TagKey<Block> mineable, TagKey<Block> incorrectForDrops, float speed) {
    public float getMiningSpeed(BlockState state) {
        return mineable != null && state.is(mineable) ? speed : 1.0F;
    }

    public boolean isCorrectForDrops(BlockState state) {
        return !state.is(incorrectForDrops) && mineable != null && state.is(mineable);
    }
}
