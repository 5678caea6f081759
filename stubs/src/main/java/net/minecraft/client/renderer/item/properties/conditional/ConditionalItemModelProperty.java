// Stand-in for Minecraft's net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty.
package net.minecraft.client.renderer.item.properties.conditional;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public interface ConditionalItemModelProperty {
    boolean get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed, ItemDisplayContext displayContext);

    MapCodec<? extends ConditionalItemModelProperty> type();
}
