// Stand-in for Minecraft's net.minecraft.data.tags.KeyTagProvider (tags of data-registry entries, added by key).
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class KeyTagProvider<T> extends TagsProvider<T> {
    protected KeyTagProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        super(output, registryKey, lookupProvider, modId);
    }

    protected TagAppender<ResourceKey<T>, T> tag(TagKey<T> tag) {
        return new TagAppender<>(getOrCreateRawBuilder(tag), ResourceKey::identifier);
    }
}
