/*
 * Groups the palistrom wood blocks into one BlockFamily with the planks as its base, so code that
 * reads the family can derive each variant's recipe or model from it.
 */
package net.telnedex.magmaticfireflies.datagen;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.minecraft.data.BlockFamily;

public class ModBlockFamilies {
    /**
     * Recipes from this family go in groups prefixed wooden and unlock through a criterion named
     * has_planks.
     */
    public static final BlockFamily PALISTROM_BLOCK_FAMILY = new BlockFamily.Builder(ModBlocks.PALISTROM_PLANKS.get())
            .button(ModBlocks.PALISTROM_BUTTON.get())
            .fence(ModBlocks.PALISTROM_FENCE.get())
            .fenceGate(ModBlocks.PALISTROM_FENCE_GATE.get())
            .pressurePlate(ModBlocks.PALISTROM_PRESSURE_PLATE.get())
            .slab(ModBlocks.PALISTROM_SLAB.get())
            .stairs(ModBlocks.PALISTROM_STAIR.get())
            .door(ModBlocks.PALISTROM_DOOR.get())
            .sign(ModBlocks.PALISTROM_STANDING_SIGN.get(), ModBlocks.PALISTROM_WALL_SIGN.get())
            .trapdoor(ModBlocks.PALISTROM_TRAPDOOR.get())
            .recipeGroupPrefix("wooden")
            .recipeUnlockedBy("has_planks")
            .getFamily();
}
