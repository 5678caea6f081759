// Stand-in for Minecraft's net.minecraft.advancements.AdvancementHolder.
package net.minecraft.advancements;

import net.minecraft.resources.Identifier;

/**
 * Equality here compares id and value, unlike Minecraft's holder, which compares by id only.
 */
public record AdvancementHolder(Identifier id, Advancement value) {
}
