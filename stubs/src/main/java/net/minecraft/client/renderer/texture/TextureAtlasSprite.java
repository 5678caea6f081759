// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier contents) {
}
