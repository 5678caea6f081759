// Stand-in for Minecraft's net.minecraft.world.item.enchantment.ItemEnchantments (enchantment levels on a stack).
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public int getLevel(Holder<Enchantment> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }

    public ItemEnchantments withLevel(Holder<Enchantment> enchantment, int level) {
        Map<Holder<Enchantment>, Integer> copy = new LinkedHashMap<>(levels);
        copy.put(enchantment, level);
        return new ItemEnchantments(Map.copyOf(copy));
    }
}
