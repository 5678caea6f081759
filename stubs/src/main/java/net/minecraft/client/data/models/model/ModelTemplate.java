// Stand-in for Minecraft's net.minecraft.client.data.models.model.ModelTemplate.
package net.minecraft.client.data.models.model;

import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModelTemplate {
    private final Optional<Identifier> model;
    private final Optional<String> suffix;
    private final Set<TextureSlot> requiredSlots;

    public ModelTemplate(Optional<Identifier> model, Optional<String> suffix, TextureSlot... requiredSlots) {
        this.model = model;
        this.suffix = suffix;
        this.requiredSlots = Set.of(requiredSlots);
    }

    public Identifier create(Identifier id, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
        // Each required slot must be present under its own key; Minecraft also falls back to a
        // parent slot, so side or end can come from all, for instance.
        for (TextureSlot slot : requiredSlots) {
            if (!textures.slots.containsKey(slot)) throw new IllegalStateException("Missing texture slot " + slot.id() + " for model " + id);
        }
        // Every slot in the mapping is copied, while Minecraft keeps only the required and forced
        // slots.
        output.accept(id, new ModelInstance(model, new LinkedHashMap<>(textures.slots)));
        return id;
    }

    public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
        return create(ModelLocationUtils.getModelLocation(block, suffix.orElse("")), textures, output);
    }

    public Identifier createWithSuffix(Block block, String blockSuffix, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
        return create(ModelLocationUtils.getModelLocation(block, blockSuffix + suffix.orElse("")), textures, output);
    }

    public Identifier create(Item item, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
        return create(ModelLocationUtils.getModelLocation(item, suffix.orElse("")), textures, output);
    }
}
