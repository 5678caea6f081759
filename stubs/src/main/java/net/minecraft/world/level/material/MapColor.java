// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor.
package net.minecraft.world.level.material;

public record MapColor(int id, int col) {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor WATER = new MapColor(12, 0x4040FF);
    public static final MapColor WOOL = new MapColor(3, 0xC7C7C7);
    public static final MapColor COLOR_RED = new MapColor(28, 0x993333);
    public static final MapColor COLOR_ORANGE = new MapColor(15, 0xD87F33);
    public static final MapColor COLOR_GRAY = new MapColor(21, 0x4C4C4C);
    public static final MapColor COLOR_BROWN = new MapColor(26, 0x664C33);
    public static final MapColor COLOR_BLACK = new MapColor(29, 0x191919);
    public static final MapColor NETHER = new MapColor(35, 0x700200);
    public static final MapColor FIRE = new MapColor(4, 0xFF0000);
    public static final MapColor CRIMSON_NYLIUM = new MapColor(53, 0xBD3031);
    public static final MapColor WARPED_NYLIUM = new MapColor(56, 0x167E86);
}
