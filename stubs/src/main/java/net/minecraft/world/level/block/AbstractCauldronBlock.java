// Stand-in for Minecraft's net.minecraft.world.level.block.AbstractCauldronBlock (an item used on a cauldron goes through its dispatcher).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public abstract class AbstractCauldronBlock extends Block {
    protected final CauldronInteraction.Dispatcher interactions;

    protected AbstractCauldronBlock(Properties properties, CauldronInteraction.Dispatcher interactions) {
        super(properties);
        this.interactions = interactions;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        CauldronInteraction interaction = interactions.map().get(stack.getItem());
        return interaction == null ? InteractionResult.TRY_WITH_EMPTY_HAND : interaction.interact(state, level, pos, player, hand, stack);
    }
}
