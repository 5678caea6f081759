/*
 * Item-model condition that is true while a player has an active tarparz fishing hook and this
 * exact stack is in the arm the fishing-hook renderer picks. The codec is a unit codec because the
 * record has no fields to store.
 */
package net.telnedex.magmaticfireflies.items;

import com.mojang.serialization.MapCodec;

import net.telnedex.magmaticfireflies.entities.common.TarparzFishingHook;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.FishingHookRenderer;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public record TarparzFishingRodCast() implements ConditionalItemModelProperty{
	
	public static final MapCodec<TarparzFishingRodCast> CODEC = MapCodec.unit(new TarparzFishingRodCast());
	
	@Override
	public boolean get(ItemStack itemStack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed, ItemDisplayContext itemDisplayType) {
		// Non-players, and players without a hook, fall through to false.
		if(entity instanceof Player player && TarparzFishingHook.get(player) != null){
			HumanoidArm arm = FishingHookRenderer.getHoldingArm(player);
			// This is a reference comparison, so only the very stack in the chosen arm counts; an
			// equal rod in the other hand stays false.
			return entity.getItemHeldByArm(arm) == itemStack;
		}
		return false;
	}
	
	@Override
	public MapCodec<? extends ConditionalItemModelProperty> type(){
		return CODEC;
	}
}
