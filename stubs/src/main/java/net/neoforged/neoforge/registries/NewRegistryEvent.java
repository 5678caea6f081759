// Stand-in for NeoForge's net.neoforged.neoforge.registries.NewRegistryEvent: adds registries to the root registry.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

public class NewRegistryEvent extends Event {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void register(Registry<T> registry) {
        BuiltInRegistries.REGISTRY.register((ResourceKey) ResourceKey.create(BuiltInRegistries.REGISTRY.key(), registry.key().identifier()), registry);
    }
}
