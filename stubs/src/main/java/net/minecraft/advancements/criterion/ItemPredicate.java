// Stand-in for Minecraft's net.minecraft.advancements.criterion.ItemPredicate.
package net.minecraft.advancements.criterion;

import com.mojang.serialization.Codec;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Matches by item only. Minecraft's predicate can also bound the stack count and check data
 * components.
 */
public record ItemPredicate(Optional<HolderSet<Item>> items) implements Predicate<ItemStack> {
    public static final Codec<ItemPredicate> CODEC = Codec.of(p -> p, ItemPredicate.class::cast);

    @Override
    public boolean test(ItemStack stack) {
        return items.isEmpty() || (items.get() instanceof HolderSet.Named<Item> tag ? stack.is(tag.key())
                : items.get().stream().anyMatch(h -> stack.is(h.value())));
    }

    public static class Builder {
        private Optional<HolderSet<Item>> items = Optional.empty();

        public static Builder item() {
            return new Builder();
        }

        public Builder of(HolderGetter<Item> lookup, ItemLike... items) {
            this.items = Optional.of(HolderSet.direct(i -> i.asItem().builtInRegistryHolder(), items));
            return this;
        }

        public Builder of(HolderGetter<Item> lookup, TagKey<Item> tag) {
            this.items = Optional.of(lookup.getOrThrow(tag));
            return this;
        }

        public ItemPredicate build() {
            return new ItemPredicate(items);
        }
    }
}
