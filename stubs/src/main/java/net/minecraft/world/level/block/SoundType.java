// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType.
package net.minecraft.world.level.block;

public record SoundType(String name, float volume, float pitch) {
    public static final SoundType STONE = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType WOOD = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType NETHER_WOOD = new SoundType("nether_wood", 1.0F, 1.0F);
    public static final SoundType COPPER = new SoundType("copper", 1.0F, 1.0F);
    public static final SoundType BASALT = new SoundType("basalt", 1.0F, 1.0F);
    public static final SoundType AMETHYST = new SoundType("amethyst", 1.0F, 1.0F);
    public static final SoundType NYLIUM = new SoundType("nylium", 1.0F, 1.0F);
    public static final SoundType FUNGUS = new SoundType("fungus", 1.0F, 1.0F);
    public static final SoundType EMPTY = new SoundType("empty", 1.0F, 1.0F);
}
