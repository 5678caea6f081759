// Stand-in for NeoForge's net.neoforged.neoforge.common.loot.LootModifierManager (the active global loot modifiers, by priority).
package net.neoforged.neoforge.common.loot;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LootModifierManager {
    /**
     * Modifiers are added in code here, not loaded from data packs as in NeoForge.
     */
    private static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();

    public static void add(IGlobalLootModifier modifier) {
        MODIFIERS.add(modifier);
        MODIFIERS.sort(Comparator.comparingInt(m -> m instanceof LootModifier l ? l.priority() : 1000));
    }

    public static List<IGlobalLootModifier> getAllLootMods() {
        return List.copyOf(MODIFIERS);
    }
}
