// Stand-in for Minecraft's net.minecraft.core.cauldron.CauldronInteraction (what using an item on a cauldron does).
package net.minecraft.core.cauldron;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface CauldronInteraction {
    Map<Identifier, Dispatcher> DISPATCHERS = new HashMap<>();
    Dispatcher EMPTY = new Dispatcher();

    InteractionResult interact(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);

    static InteractionResult emptyBucket(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack filledStack, BlockState newState) {
        return swap(level, pos, player, hand, filledStack, new ItemStack(Items.BUCKET), newState);
    }

    static InteractionResult fillBucket(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack emptyStack, ItemStack newStack, Predicate<BlockState> statePredicate) {
        if (!statePredicate.test(state)) return InteractionResult.TRY_WITH_EMPTY_HAND;
        return swap(level, pos, player, hand, emptyStack, newStack, Blocks.CAULDRON.defaultBlockState());
    }

    // The held item becomes the result (creative players keep theirs) and the cauldron takes its new state.
    private static InteractionResult swap(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack, ItemStack result, BlockState newState) {
        if (!level.isClientSide()) {
            if (!player.isCreative()) {
                stack.shrink(1);
                if (stack.isEmpty()) player.setItemInHand(hand, result);
                else player.addItem(result);
            }
            level.setBlockAndUpdate(pos, newState);
        }
        return InteractionResult.SUCCESS;
    }

    class Dispatcher {
        private final Map<Item, CauldronInteraction> map = new HashMap<>();

        public Map<Item, CauldronInteraction> map() {
            return map;
        }

        public void put(Item item, CauldronInteraction interaction) {
            map.put(item, interaction);
        }
    }
}
