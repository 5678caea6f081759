// Stand-in for Minecraft's net.minecraft.world.level.block.TintedGlassBlock.
package net.minecraft.world.level.block;

/**
 * No light-blocking overrides, unlike Minecraft's tinted glass.
 */
public class TintedGlassBlock extends Block {
    public TintedGlassBlock(Properties properties) {
        super(properties);
    }
}
