// Stand-in for Minecraft's net.minecraft.client.particle.SpriteSet.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

@FunctionalInterface
public interface SpriteSet {
    TextureAtlasSprite get(RandomSource random);
}
