// Stand-in for Minecraft's net.minecraft.world.level.block.FlowerPotBlock (a pot holding one plant; the empty pot knows the potted blocks by plant).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class FlowerPotBlock extends Block {
    private final Block potted;
    private final Map<Identifier, Supplier<? extends Block>> fullPots = new HashMap<>();

    public FlowerPotBlock(Block potted, Properties properties) {
        super(properties);
        this.potted = potted;
    }

    public Block getPotted() { return potted; }

    public void addPlant(Identifier plant, Supplier<? extends Block> fullPot) {
        fullPots.put(plant, fullPot);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        Supplier<? extends Block> fullPot = stack.getItem() instanceof BlockItem blockItem ? fullPots.get(BuiltInRegistries.BLOCK.getKey(blockItem.getBlock())) : null;
        if (fullPot == null) return InteractionResult.TRY_WITH_EMPTY_HAND;
        level.setBlock(pos, fullPot.get().defaultBlockState(), 3);
        // One item is always taken here, even in creative mode, where Minecraft leaves the stack
        // untouched.
        stack.shrink(1);
        return InteractionResult.SUCCESS;
    }
}
