/*
 * Plugs three checks into AccessoriesUtil: one for the tartarn necklace item, one for the tarparz
 * necklace item, and one for any item in the firefly necklaces tag.
 */
package net.telnedex.magmaticfireflies.integration.curios;

import java.util.function.Predicate;

import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.init.ModTags;
import net.telnedex.magmaticfireflies.items.AccessoriesUtil;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;

/**Counts the accessories in an entity's Curios slots as worn.*/
public final class CuriosAccessories {
    public static void register() {
        AccessoriesUtil.register(AccessoriesUtil.Type.TARTARN, entity -> isEquipped(entity, stack -> stack.is(ModItems.TARTARN_NECKLACE.get())));
        AccessoriesUtil.register(AccessoriesUtil.Type.TARPARZ, entity -> isEquipped(entity, stack -> stack.is(ModItems.TARPARZ_NECKLACE.get())));
        AccessoriesUtil.register(AccessoriesUtil.Type.ANY_NECKLACE, entity -> isEquipped(entity, stack -> stack.is(ModTags.Items.FIREFLY_NECKLACES)));
    }

    /**
     * Returns false when the entity has no Curios inventory, since the empty Optional falls to
     * orElse(false). Otherwise it returns whether any equipped curio matches the predicate.
     */
    private static boolean isEquipped(LivingEntity entity, Predicate<ItemStack> predicate) {
        return CuriosApi.getCuriosInventory(entity).map(inventory -> inventory.isEquipped(predicate)).orElse(false);
    }
}
