// Stand-in for Minecraft's net.minecraft.advancements.Criterion.
package net.minecraft.advancements;

public record Criterion<T>(CriterionTrigger<T> trigger, T triggerInstance) {
}
