/*
 * Pickaxe item that treats blocks in the TARTARN block tag as correct for drops and mines them
 * four times faster than its base speed. It also adds one fixed blue tooltip line.
 */
package net.telnedex.magmaticfireflies.items;

import java.util.function.Consumer;

import net.telnedex.magmaticfireflies.init.ModTags;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.state.BlockState;

public class TarparzPickaxeItem extends Item {

	/**
	 * Resolves to item.magmaticfireflies.tarparz_pickaxe.tooltip.
	 */
	public static final String TOOLTIP_DESCRIPTION = "item.%s.tarparz_pickaxe.tooltip".formatted("magmaticfireflies");
	
	public TarparzPickaxeItem(Properties pProperties) {
		super(pProperties);
	}
	
	@Override
	public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
		// The tag check comes first; any other block falls back to the base item's rules.
		return state.is(ModTags.Blocks.TARTARN) || super.isCorrectToolForDrops(stack, state);
	}
	
	@Override
	public float getDestroySpeed(ItemStack stack, BlockState state){
		float speed = super.getDestroySpeed(stack, state);
		if(state.is(ModTags.Blocks.TARTARN)){
			// Scales whatever base speed applies, e.g. 1.5 becomes 6.0.
			speed *= 4f;
		}
		return speed;
	}
	
	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag){
		// The same line is added whatever the tooltip flag or context.
		tooltipAdder.accept(Component.translatable(TOOLTIP_DESCRIPTION).withStyle(ChatFormatting.BLUE));
	}
	
}
