// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record ApplyExplosionDecay() implements LootItemFunction {
    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        Float radius = context.getOptionalParameter(LootContextParams.EXPLOSION_RADIUS);
        if (radius == null) return stack;
        int kept = 0;
        for (int i = 0; i < stack.getCount(); i++) if (context.getRandom().nextFloat() <= 1.0F / radius) kept++;
        stack.setCount(kept);
        return stack;
    }

    public static LootItemFunction.Builder explosionDecay() {
        return ApplyExplosionDecay::new;
    }
}
