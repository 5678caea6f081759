// Stand-in for NeoForge's net.neoforged.neoforge.common.data.BlockTagCopyingItemTagProvider (item tags; copy takes a block tag's entries).
package net.neoforged.neoforge.common.data;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagCopyingItemTagProvider extends IntrinsicHolderTagsProvider<Item> {
    private final CompletableFuture<TagsProvider.TagLookup<Block>> blockTags;

    public BlockTagCopyingItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                          CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId) {
        super(output, Registries.ITEM, lookupProvider, BuiltInRegistries.ITEM::getKey, modId);
        this.blockTags = blockTags;
    }

    protected void copy(TagKey<Block> blockTag, TagKey<Item> itemTag) {
        getOrCreateRawBuilder(itemTag).addAll(blockTags.join().apply(blockTag).orElse(List.of()));
    }
}
