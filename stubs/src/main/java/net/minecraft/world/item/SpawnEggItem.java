// Stand-in for Minecraft's net.minecraft.world.item.SpawnEggItem.
package net.minecraft.world.item;

/**
 * Has no use behaviour; Minecraft's spawn egg spawns its mob when used on a block.
 */
public class SpawnEggItem extends Item {
    public SpawnEggItem(Properties properties) {
        super(properties);
    }
}
