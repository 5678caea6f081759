// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext.
package net.minecraft.world.item;

/**
 * Only three of Minecraft's display contexts; the hand, GUI and ground ones are absent.
 */
public enum ItemDisplayContext {
    NONE,
    HEAD,
    FIXED
}
