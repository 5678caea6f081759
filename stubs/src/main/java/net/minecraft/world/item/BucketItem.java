// Stand-in for Minecraft's net.minecraft.world.item.BucketItem (a bucket holding a fluid it can pour out).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import org.jetbrains.annotations.Nullable;

public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Properties properties) {
        super(properties);
        this.content = content;
    }

    // Pours the fluid's source block into an air block.
    public boolean emptyContents(@Nullable LivingEntity user, Level level, BlockPos pos, @Nullable BlockHitResult hitResult) {
        // Only air takes the fluid here; Minecraft also fills replaceable blocks.
        if (content == Fluids.EMPTY || !level.getBlockState(pos).isAir()) return false;
        return level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), Block.UPDATE_ALL);
    }
}
