// Stand-in for Minecraft's net.minecraft.client.data.models.EquipmentAssetProvider: collects equipment assets as plain objects.
package net.minecraft.client.data.models;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.equipment.EquipmentAsset;

public abstract class EquipmentAssetProvider implements DataProvider {
    public final Map<ResourceKey<EquipmentAsset>, EquipmentClientInfo> assets = new LinkedHashMap<>();

    public EquipmentAssetProvider(PackOutput output) {
    }

    protected abstract void registerModels(BiConsumer<ResourceKey<EquipmentAsset>, EquipmentClientInfo> output);

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // A repeated asset key silently overwrites the earlier entry, and nothing is written to
        // the pack output; Minecraft's provider throws on a key registered twice and saves each
        // asset as a JSON file.
        registerModels(assets::put);
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Equipment Asset Definitions";
    }
}
