/*
 * Operations other code can call on a magmatic firefly: item use, color, healing, effects,
 * powering, fossilization and size growth.
 */
package net.telnedex.magmaticfireflies.entities.common.magmaticfirefly;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public interface MagmaticFireflyAccess {
    ItemStack useItemStack(ItemStack stack);

    void setColor(int color);

    void heal(float amount);

    void addEffect(MobEffectInstance effect);

    void setPowered(boolean powered);

    void startFossilization(int time);

    boolean increaseSize();

}
