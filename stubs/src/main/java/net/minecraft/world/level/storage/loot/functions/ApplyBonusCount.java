// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.ApplyBonusCount (ore-drops formula).
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record ApplyBonusCount(Holder<Enchantment> enchantment) implements LootItemFunction {
    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);
        int level = tool == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(enchantment, tool);
        if (level > 0) stack.setCount(stack.getCount() * (Math.max(context.getRandom().nextInt(level + 2) - 1, 0) + 1));
        return stack;
    }

    /**
     * Only the ore-drops formula exists here; Minecraft's class also has binomial and uniform
     * formulas.
     */
    public static LootItemFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        return () -> new ApplyBonusCount(enchantment);
    }
}
