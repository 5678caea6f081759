// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType.
package net.minecraft.world.level.block;

/**
 * Carries only a name, not Minecraft's sounds.
 */
public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType NETHER_WOOD = new SoundType("nether_wood");
    public static final SoundType COPPER = new SoundType("copper");
    public static final SoundType BASALT = new SoundType("basalt");
    public static final SoundType AMETHYST = new SoundType("amethyst");
}
