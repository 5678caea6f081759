// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.LightningStrikeTrigger;
import net.minecraft.advancements.criterion.PlayerHurtEntityTrigger;
import net.minecraft.advancements.criterion.PlayerTrigger;
import net.minecraft.advancements.criterion.RecipeCraftedTrigger;

/**
 * These are plain instances, five in all. Minecraft's class has many more and registers each one
 * in the trigger registry.
 */
public final class CriteriaTriggers {
    public static final PlayerTrigger LOCATION = new PlayerTrigger();
    public static final InventoryChangeTrigger INVENTORY_CHANGED = new InventoryChangeTrigger();
    public static final RecipeCraftedTrigger RECIPE_CRAFTED = new RecipeCraftedTrigger();
    public static final LightningStrikeTrigger LIGHTNING_STRIKE = new LightningStrikeTrigger();
    public static final PlayerHurtEntityTrigger PLAYER_HURT_ENTITY = new PlayerHurtEntityTrigger();
}
