// Stand-in for Minecraft's net.minecraft.world.item.crafting.Recipe (recipes here are data: their inputs and result).
package net.minecraft.world.item.crafting;

public interface Recipe<T> {
}
