// Stand-in for Minecraft's net.minecraft.client.data.models.model.TextureMapping.
package net.minecraft.client.data.models.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class TextureMapping {
    public final Map<TextureSlot, Material> slots = new LinkedHashMap<>();

    public TextureMapping put(TextureSlot slot, Material material) {
        slots.put(slot, material);
        return this;
    }

    /**
     * This stub only puts the texture; Minecraft also marks the slot as forced so its model keeps
     * it even when the template does not require it.
     */
    public TextureMapping putForced(TextureSlot slot, Material material) {
        return put(slot, material);
    }

    public static Material getBlockTexture(Block block) {
        return getBlockTexture(block, "");
    }

    public static Material getBlockTexture(Block block, String suffix) {
        return new Material(ModelLocationUtils.getModelLocation(block, suffix));
    }

    public static Material getItemTexture(Item item, String suffix) {
        return new Material(ModelLocationUtils.getModelLocation(item, suffix));
    }

    public static TextureMapping layer0(Block block) {
        return new TextureMapping().put(TextureSlot.LAYER0, getBlockTexture(block));
    }

    public static TextureMapping layer0(Item item) {
        return new TextureMapping().put(TextureSlot.LAYER0, getItemTexture(item, ""));
    }

    public static TextureMapping layered(Material layer0, Material layer1) {
        return new TextureMapping().put(TextureSlot.LAYER0, layer0).put(TextureSlot.LAYER1, layer1);
    }

    public static TextureMapping cube(Block block) {
        return new TextureMapping().put(TextureSlot.ALL, getBlockTexture(block));
    }

    public static TextureMapping cross(Material material) {
        return new TextureMapping().put(TextureSlot.CROSS, material);
    }

    public static TextureMapping plant(Material material) {
        return new TextureMapping().put(TextureSlot.PLANT, material);
    }

    public static TextureMapping particle(Block block) {
        return new TextureMapping().put(TextureSlot.PARTICLE, getBlockTexture(block));
    }

    /**
     * Only the content slot is set, whereas Minecraft also fills the cauldron's side, top, bottom,
     * inside and particle textures.
     */
    public static TextureMapping cauldron(Material content) {
        return new TextureMapping().put(TextureSlot.CONTENT, content);
    }

    public static TextureMapping column(Material side, Material end) {
        return new TextureMapping().put(TextureSlot.SIDE, side).put(TextureSlot.END, end);
    }

    public static TextureMapping cubeBottomTop(Block block) {
        return new TextureMapping().put(TextureSlot.SIDE, getBlockTexture(block, "_side"))
                .put(TextureSlot.TOP, getBlockTexture(block, "_top")).put(TextureSlot.BOTTOM, getBlockTexture(block, "_bottom"));
    }
}
