// Stand-in for Minecraft's net.minecraft.world.item.component.TooltipDisplay.
package net.minecraft.world.item.component;

/**
 * Lacks the hidden component set that Minecraft's TooltipDisplay carries.
 */
public record TooltipDisplay(boolean hideTooltip) {
}
