// Stand-in for Minecraft's net.minecraft.client.data.models.ModelProvider: collects block states, models and item models as plain objects.
package net.minecraft.client.data.models;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class ModelProvider implements DataProvider {
    protected final String modId;
    public final Map<Block, BlockModelDefinitionGenerator> blockStates = new LinkedHashMap<>();
    public final Map<Identifier, ModelInstance> models = new LinkedHashMap<>();
    public final Map<Item, ItemModel.Unbaked> itemModels = new LinkedHashMap<>();

    public ModelProvider(PackOutput output, String modId) {
        this.modId = modId;
    }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Definitions are only collected into the public maps and no files are written. Unlike
        // Minecraft's provider, this stub adds no default item model for block items that lack one
        // and does not check that every block and item received a definition.
        BiConsumer<Item, ItemModel.Unbaked> items = (item, model) -> {
            if (itemModels.put(item, model) != null) throw new IllegalStateException("Duplicate item model definition for " + item);
        };
        // A repeated model id silently overwrites the earlier model here, while Minecraft's model
        // collector throws on a duplicate.
        BiConsumer<Identifier, ModelInstance> modelOutput = models::put;
        registerModels(new BlockModelGenerators(state -> {
            if (blockStates.put(state.block(), state) != null) throw new IllegalStateException("Duplicate blockstate definition for " + state.block());
        }, items, modelOutput), new ItemModelGenerators(items, modelOutput));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Model Definitions - " + modId;
    }
}
