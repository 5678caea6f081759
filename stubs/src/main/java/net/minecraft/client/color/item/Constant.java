// Stand-in for Minecraft's net.minecraft.client.color.item.Constant.
package net.minecraft.client.color.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Stores the value exactly as given, whereas Minecraft's constructor forces the alpha byte to
 * opaque.
 */
public record Constant(int value) implements ItemTintSource {
    public static final MapCodec<Constant> CODEC = Codec.INT.xmap(Constant::new, Constant::value).fieldOf("value");

    @Override
    public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity) {
        return value;
    }

    @Override
    public MapCodec<Constant> type() {
        return CODEC;
    }
}
