// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeCategory.
package net.minecraft.data.recipes;

import java.util.Locale;

public enum RecipeCategory {
    BUILDING_BLOCKS, DECORATIONS, REDSTONE, TOOLS, COMBAT, MISC;

    public String getFolderName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
