/*
 * Defines three tool materials, each holding a block tag of blocks it cannot harvest properly,
 * durability, mining speed, attack bonus, enchantability and a repair tag from ModTags. Every
 * value rises from palistrom to tarparz to tartarn.
 */
package net.telnedex.magmaticfireflies.init;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ToolMaterial;

public class ModTiers {

    public static final ToolMaterial PALISTROM = new ToolMaterial(BlockTags.INCORRECT_FOR_STONE_TOOL, 151, 4.5F, 0.5F, 11, ModTags.Items.PALISTROM_REPAIRABLE);
    public static final ToolMaterial TARPARZ = new ToolMaterial(BlockTags.INCORRECT_FOR_IRON_TOOL, 312, 6.5F, 2F, 17, ModTags.Items.TARPARZ_REPAIRABLE);
    public static final ToolMaterial TARTARN = new ToolMaterial(BlockTags.INCORRECT_FOR_DIAMOND_TOOL, 2471, 8.5F, 4F, 19, ModTags.Items.TARTARN_REPAIRABLE);

}
