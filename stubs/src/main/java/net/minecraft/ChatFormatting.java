// Stand-in for Minecraft's net.minecraft.ChatFormatting (text colours and styles).
package net.minecraft;

/**
 * Only BLUE, unlike Minecraft's full set.
 */
public enum ChatFormatting {
    BLUE
}
