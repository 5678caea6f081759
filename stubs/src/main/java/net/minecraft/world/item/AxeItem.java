// Stand-in for Minecraft's net.minecraft.world.item.AxeItem (a tool mining blocks tagged mineable/axe).
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class AxeItem extends Item {
    public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.tool(material, BlockTags.MINEABLE_WITH_AXE, attackDamage, attackSpeed));
    }
}
