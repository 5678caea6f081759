// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext (where and how a block is being placed).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import org.jetbrains.annotations.Nullable;

public class BlockPlaceContext {
    private static final Direction[] BY_YAW = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
    private final Level level;
    @Nullable
    private final Player player;
    private final BlockHitResult hitResult;

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.level = level;
        this.player = player;
        this.hitResult = hitResult;
    }

    public Level getLevel() {
        return level;
    }

    // The block next to the clicked face, unless the clicked block itself is air.
    public BlockPos getClickedPos() {
        // Only air counts here; Minecraft also keeps the clicked position when its block can be
        // replaced, such as tall grass.
        BlockPos hit = hitResult.getBlockPos();
        return level.getBlockState(hit).isAir() ? hit : hit.relative(hitResult.getDirection());
    }

    public Direction getClickedFace() {
        return hitResult.getDirection();
    }

    public Direction getHorizontalDirection() {
        return player == null ? Direction.NORTH : BY_YAW[Math.floorMod((int) Math.floor(player.getYRot() / 90.0 + 0.5), 4)];
    }
}
