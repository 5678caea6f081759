// Stand-in for Minecraft's net.minecraft.world.item.HoeItem (a tool mining blocks tagged mineable/hoe).
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * No tilling here, unlike Minecraft's hoe.
 */
public class HoeItem extends Item {
    public HoeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.tool(material, BlockTags.MINEABLE_WITH_HOE, attackDamage, attackSpeed));
    }
}
