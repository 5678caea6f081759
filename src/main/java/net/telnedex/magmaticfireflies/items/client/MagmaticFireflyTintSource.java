/*
 * Supplies the tint colour for a magmatic firefly item on the client. It uses a fixed default
 * colour, which is replaced by the colour of the variant chosen for the biome at the holding
 * entity's block position when both a level and an entity are present. The codec stores only that
 * default colour, under the key "color", so the data form and the record hold the same single int.
 */
package net.telnedex.magmaticfireflies.items.client;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyVariant;
import net.telnedex.magmaticfireflies.init.MagmaticFireflyVariants;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public record MagmaticFireflyTintSource(int defaultColor) implements ItemTintSource {

    public MagmaticFireflyTintSource(MagmaticFireflyVariant variant) {
        this(variant.getColor());
    }

    public static final MapCodec<MagmaticFireflyTintSource> CODEC = Codec.INT.xmap(MagmaticFireflyTintSource::new, MagmaticFireflyTintSource::defaultColor).fieldOf("color");

    @Override
    public int calculate(ItemStack itemStack, @Nullable ClientLevel clientLevel, @Nullable LivingEntity livingEntity) {
        // Without both a level and an entity there is no position to look up a biome at, so the
        // stored default colour is returned unchanged.
        if (clientLevel == null || livingEntity == null)
            return this.defaultColor;

        // An empty lookup result also falls back to the default colour.
        return MagmaticFireflyVariants.getVariantByBiome(clientLevel, livingEntity.blockPosition(), true).map(MagmaticFireflyVariant::getColor).orElse(this.defaultColor);
    }

    @Override
    public MapCodec<? extends ItemTintSource> type() {
        return CODEC;
    }
}
