// Stand-in for NeoForge's net.neoforged.neoforge.common.data.LanguageProvider (collects translations; run writes the lang JSON).
package net.neoforged.neoforge.common.data;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final String locale;
    public final Map<String, String> data = new TreeMap<>();

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    // The translations, keyed by translation key (built on first use).
    public Map<String, String> getTranslations() {
        if (data.isEmpty()) addTranslations();
        return data;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return DataProvider.saveStable(cache, getTranslations(), output.getOutputFolder().resolve("assets/" + modid + "/lang/" + locale + ".json"));
    }

    @Override
    public String getName() {
        return "Languages: " + locale + " for mod: " + modid;
    }

    public void add(Item key, String name) {
        add(key.getDescriptionId(), name);
    }

    public void add(Block key, String name) {
        add(key.getDescriptionId(), name);
    }

    public void add(EntityType<?> key, String name) {
        add(key.getDescriptionId(), name);
    }

    public void add(TagKey<?> tag, String name) {
        Identifier registry = tag.registry().identifier();
        add("tag." + (registry.getNamespace().equals("minecraft") ? "" : registry.getNamespace() + ".") + registry.getPath().replace('/', '.')
                + "." + tag.location().getNamespace() + "." + tag.location().getPath().replace('/', '.'), name);
    }

    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }
}
