// Stand-in for Minecraft's net.minecraft.client.data.models.model.ModelTemplates.
package net.minecraft.client.data.models.model;

import java.util.Optional;

import net.minecraft.resources.Identifier;

public class ModelTemplates {
    public static final ModelTemplate FLAT_ITEM = item("generated", TextureSlot.LAYER0);
    public static final ModelTemplate TWO_LAYERED_ITEM = item("generated", TextureSlot.LAYER0, TextureSlot.LAYER1);
    public static final ModelTemplate FLAT_HANDHELD_ITEM = item("handheld", TextureSlot.LAYER0);
    public static final ModelTemplate FLAT_HANDHELD_ROD_ITEM = item("handheld_rod", TextureSlot.LAYER0);
    public static final ModelTemplate CUBE_ALL = block("cube_all", TextureSlot.ALL);
    public static final ModelTemplate CUBE_COLUMN = block("cube_column", TextureSlot.END, TextureSlot.SIDE);
    public static final ModelTemplate CUBE_BOTTOM_TOP = block("cube_bottom_top", TextureSlot.TOP, TextureSlot.BOTTOM, TextureSlot.SIDE);
    public static final ModelTemplate CROSS = block("cross", TextureSlot.CROSS);
    public static final ModelTemplate FLOWER_POT_CROSS = block("flower_pot_cross", TextureSlot.PLANT);
    /**
     * The cauldron templates here require only the content slot, while Minecraft's also require
     * the cauldron's own side, top, bottom, inside and particle textures.
     */
    public static final ModelTemplate CAULDRON_LEVEL1 = block("template_cauldron_level1", TextureSlot.CONTENT);
    public static final ModelTemplate CAULDRON_LEVEL2 = block("template_cauldron_level2", TextureSlot.CONTENT);
    public static final ModelTemplate CAULDRON_FULL = block("template_cauldron_full", TextureSlot.CONTENT);
    public static final ModelTemplate PARTICLE_ONLY = new ModelTemplate(Optional.empty(), Optional.empty(), TextureSlot.PARTICLE);

    private static ModelTemplate item(String parent, TextureSlot... slots) {
        return new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("item/" + parent)), Optional.empty(), slots);
    }

    static ModelTemplate block(String parent, TextureSlot... slots) {
        return new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/" + parent)), Optional.empty(), slots);
    }
}
