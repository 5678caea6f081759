// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment (a datapack entry; its effects are not rebuilt).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
