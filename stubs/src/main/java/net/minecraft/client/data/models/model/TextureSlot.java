// Stand-in for Minecraft's net.minecraft.client.data.models.model.TextureSlot.
package net.minecraft.client.data.models.model;

public record TextureSlot(String id) {
    public static final TextureSlot ALL = create("all");
    public static final TextureSlot PARTICLE = create("particle");
    public static final TextureSlot SIDE = create("side");
    public static final TextureSlot END = create("end");
    public static final TextureSlot TOP = create("top");
    public static final TextureSlot BOTTOM = create("bottom");
    public static final TextureSlot LAYER0 = create("layer0");
    public static final TextureSlot LAYER1 = create("layer1");
    public static final TextureSlot CROSS = create("cross");
    public static final TextureSlot PLANT = create("plant");
    public static final TextureSlot DIRT = create("dirt");
    public static final TextureSlot CONTENT = create("content");

    public static TextureSlot create(String id) {
        return new TextureSlot(id);
    }
}
