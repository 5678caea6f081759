// Stand-in for Minecraft's net.minecraft.client.renderer.item.ItemModelResolver.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class ItemModelResolver {
    /**
     * Only copies the stack and context here, unlike Minecraft, which clears the output and
     * resolves the item's model into render layers.
     */
    public void updateForTopItem(ItemStackRenderState output, ItemStack stack, ItemDisplayContext context, @Nullable Level level, @Nullable LivingEntity owner, int seed) {
        output.stack = stack.copy();
        output.displayContext = context;
    }
}
