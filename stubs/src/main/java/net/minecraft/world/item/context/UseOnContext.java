// Stand-in for Minecraft's net.minecraft.world.item.context.UseOnContext (a player using the held item on a block).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hitResult;
    }

    public Level getLevel() { return player.level(); }

    public BlockPos getClickedPos() { return hitResult.getBlockPos(); }

    public Player getPlayer() { return player; }

    public InteractionHand getHand() { return hand; }

    /**
     * Read from the hand on each call; Minecraft fixes the stack when the context is built.
     */
    public ItemStack getItemInHand() { return player.getItemInHand(hand); }
}
