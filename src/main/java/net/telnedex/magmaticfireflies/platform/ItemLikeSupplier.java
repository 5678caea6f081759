/*
 * Lets a supplier stand in anywhere an ItemLike is accepted, resolving the value each time asItem
 * is called.
 */
package net.telnedex.magmaticfireflies.platform;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.NotNull;

public interface ItemLikeSupplier<T extends ItemLike> extends Supplier<T>, ItemLike {
    @Override
    T get();

    @Override
    default @NotNull Item asItem() {
        return get().asItem();
    }

    static <T extends ItemLike> ItemLikeSupplier<T> create(Supplier<T> supplier) {
        // The method reference becomes the single abstract get, so no named wrapper class is
        // needed.
        return supplier::get;
    }
}
