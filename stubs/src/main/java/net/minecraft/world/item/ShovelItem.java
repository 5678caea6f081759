// Stand-in for Minecraft's net.minecraft.world.item.ShovelItem (a tool mining blocks tagged mineable/shovel).
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * No path flattening or campfire dousing on use, unlike Minecraft's shovel.
 */
public class ShovelItem extends Item {
    public ShovelItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.tool(material, BlockTags.MINEABLE_WITH_SHOVEL, attackDamage, attackSpeed));
    }
}
