// Stand-in for Minecraft's net.minecraft.world.item.alchemy.PotionContents (effects listed directly).
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.Optional;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/**
 * No base potion here; getColor averages all effects equally, where Minecraft weights visible ones
 * by amplifier plus one.
 */
public record PotionContents(Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
    public static final int BASE_POTION_COLOR = -13083194;

    // The custom colour, else the average of the effects' colours, else the water colour.
    public int getColor() {
        if (customColor.isPresent()) return customColor.get();
        if (customEffects.isEmpty()) return BASE_POTION_COLOR;
        int r = 0, g = 0, b = 0;
        for (MobEffectInstance effect : customEffects) {
            int color = effect.getEffect().value().getColor();
            r += (color >> 16) & 0xFF;
            g += (color >> 8) & 0xFF;
            b += color & 0xFF;
        }
        int n = customEffects.size();
        return 0xFF000000 | (r / n) << 16 | (g / n) << 8 | (b / n);
    }

    public void applyToLivingEntity(LivingEntity entity) {
        customEffects.forEach(effect -> entity.addEffect(new MobEffectInstance(effect)));
    }
}
