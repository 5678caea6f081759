// Stand-in for Curios' top.theillusivec4.curios.api.type.capability.ICuriosItemHandler: an entity's Curios slots, a list of stacks per slot id.
package top.theillusivec4.curios.api.type.capability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class ICuriosItemHandler {
    private final Map<String, List<ItemStack>> curios = new HashMap<>();

    public ICuriosItemHandler(Map<String, Integer> slots) {
        slots.forEach((id, size) -> curios.put(id, new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY))));
    }

    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        // An unknown slot id throws NullPointerException here, where Curios skips it.
        curios.get(identifier).set(index, stack);
    }

    public boolean isEquipped(Predicate<ItemStack> filter) {
        return curios.values().stream().flatMap(List::stream).anyMatch(filter);
    }
}
