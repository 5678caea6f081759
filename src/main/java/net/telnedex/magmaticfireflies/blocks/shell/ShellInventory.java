/*
 * A one-stack container. insert replaces the stack and returns a copy of the previous one.
 * Listeners registered through addChangeListener run only when changed() is called, not from
 * insert. The stack persists under one key, which save omits when the stack is empty.
 */
package net.telnedex.magmaticfireflies.blocks.shell;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.NotNull;
import org.jspecify.annotations.NonNull;

public class ShellInventory {
    private static final String INVENTORY_TAG = "shell_inventory";

    private final List<Consumer<ShellInventory>> onChangeListeners;

    @NotNull
    private ItemStack inventory;

    public ShellInventory() {
        this(ItemStack.EMPTY);
    }

    public ShellInventory(@NonNull ItemStack inventory) {
        this.inventory = inventory;
        this.onChangeListeners = new ArrayList<>();
    }

    public void addChangeListener(Consumer<ShellInventory> listener) {
        this.onChangeListeners.add(listener);
    }

    public void changed() {
        onChangeListeners.forEach(listener -> listener.accept(this));
    }

    public ItemStack getFirst() {
        return inventory;
    }

    public ItemStack insert(ItemStack stack) {
        // The returned value is a copy of the old stack, while the new stack is stored as passed
        // in.
        ItemStack old = inventory.copy();
        inventory = stack;
        return old;
    }

    public void insertAll(List<ItemStack> stacks) {
        // Only the first stack is taken; an empty list leaves the contents unchanged.
        if (!stacks.isEmpty()) {
            insert(stacks.getFirst());
        }
    }

    public boolean isEmpty() {
        return inventory.isEmpty();
    }

    public void forEach(Consumer<ItemStack> consumer) {
        // The consumer gets the stack exactly once, even when it is empty.
        consumer.accept(inventory);
    }

    public void load(ValueInput input) {
        // A missing key leaves the current stack in place rather than clearing it.
        input.read(INVENTORY_TAG, ItemStack.CODEC)
                .ifPresent(this::insert);
    }

    public void save(ValueOutput output) {
        if (!inventory.isEmpty()) {
            output.store(INVENTORY_TAG, ItemStack.CODEC, inventory);
        }
    }
}
