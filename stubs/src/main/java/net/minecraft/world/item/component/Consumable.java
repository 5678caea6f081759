// Stand-in for Minecraft's net.minecraft.world.item.component.Consumable (no use time or animation).
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

public record Consumable(List<ConsumeEffect> onConsumeEffects) {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unlike Minecraft, this neither feeds the eater nor uses up one item from the stack.
     */
    public void onConsume(Level level, LivingEntity entity, ItemStack stack) {
        if (level.isClientSide()) return;
        PotionContents potion = stack.get(DataComponents.POTION_CONTENTS);
        if (potion != null) potion.applyToLivingEntity(entity);
        onConsumeEffects.forEach(effect -> effect.apply(level, stack, entity));
    }

    public static class Builder {
        private final List<ConsumeEffect> effects = new ArrayList<>();

        public Builder onConsume(ConsumeEffect effect) {
            effects.add(effect);
            return this;
        }

        public Consumable build() {
            return new Consumable(List.copyOf(effects));
        }
    }
}
