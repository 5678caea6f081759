// Stand-in for NeoForge's net.neoforged.neoforge.common.data.GlobalLootModifierProvider (collects named global loot modifiers).
package net.neoforged.neoforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final String modid;
    public final Map<String, IGlobalLootModifier> modifiers = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
        this.registries = registries;
        this.modid = modid;
    }

    protected abstract void start();

    protected void add(String modifier, IGlobalLootModifier instance) {
        modifiers.put(modid + ":" + modifier, instance);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // No modifier files are written here, unlike NeoForge.
        return registries.thenRun(() -> {
            modifiers.clear();
            start();
        });
    }

    @Override
    public String getName() {
        return "Global Loot Modifiers : " + modid;
    }
}
