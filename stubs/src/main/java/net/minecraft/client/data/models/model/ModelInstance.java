// Stand-in for Minecraft's net.minecraft.client.data.models.model.ModelInstance: a generated model as a plain object.
package net.minecraft.client.data.models.model;

import java.util.Map;
import java.util.Optional;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;

public record ModelInstance(Optional<Identifier> parent, Map<TextureSlot, Material> textures) {
}
