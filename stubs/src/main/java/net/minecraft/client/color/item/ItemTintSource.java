// Stand-in for Minecraft's net.minecraft.client.color.item.ItemTintSource.
package net.minecraft.client.color.item;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public interface ItemTintSource {
    int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity);

    MapCodec<? extends ItemTintSource> type();
}
