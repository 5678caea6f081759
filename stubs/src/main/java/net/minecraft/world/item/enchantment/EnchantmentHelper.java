// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper (levels only; no enchantment effects).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        ItemEnchantments enchantments = stack.get(DataComponents.ENCHANTMENTS);
        return enchantments == null ? 0 : enchantments.getLevel(enchantment);
    }

    /**
     * Minecraft adds enchantment damage here; this stub adds none.
     */
    public static float modifyDamage(ServerLevel level, ItemStack weapon, Entity target, DamageSource source, float damage) {
        return damage;
    }

    /**
     * Minecraft runs post-attack enchantment effects here.
     */
    public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {
    }
}
