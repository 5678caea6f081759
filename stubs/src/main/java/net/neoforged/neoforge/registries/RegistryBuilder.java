// Stand-in for NeoForge's net.neoforged.neoforge.registries.RegistryBuilder (syncing is not rebuilt).
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryBuilder<T> {
    // The bake callbacks of every registry built, run once all RegisterEvents are posted.
    public static final List<Runnable> BAKES = new ArrayList<>();
    private final ResourceKey<? extends Registry<T>> key;
    private Consumer<Registry<T>> onBake;

    public RegistryBuilder(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public RegistryBuilder<T> sync(boolean sync) {
        return this;
    }

    public RegistryBuilder<T> onBake(Consumer<Registry<T>> onBake) {
        this.onBake = onBake;
        return this;
    }

    public Registry<T> create() {
        Registry<T> registry = new MappedRegistry<>(key);
        if (onBake != null) BAKES.add(() -> onBake.accept(registry));
        return registry;
    }
}
