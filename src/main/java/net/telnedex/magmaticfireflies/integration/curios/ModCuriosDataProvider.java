/*
 * Generates the mod's Curios data: a necklace slot and a ring slot, both given to players. Static
 * helpers fill the Curios item tags and the slot names in the language file. The tags decide which
 * items fit which slot, not the slots themselves.
 */
package net.telnedex.magmaticfireflies.integration.curios;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagAppender;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.CuriosDataProvider;

public class ModCuriosDataProvider extends CuriosDataProvider {
    /**
     * Tags in the curios namespace, which the Curios slots of the same names use to accept items.
     */
    public static final TagKey<Item> NECKLACE = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("curios", "necklace"));
    public static final TagKey<Item> RING = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("curios", "ring"));

    public ModCuriosDataProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(MagmaticFireflies.MOD_ID, output, registries);
    }

    @Override
    public void generate(HolderLookup.Provider registries) {
        this.createSlot("necklace");
        // The ring slot holds two items; the necklace slot keeps its default size.
        this.createSlot("ring").size(2);
        this.createEntities("players").addPlayer().addSlots("necklace", "ring");
    }

    /**
     * Called during tag generation with a function from tag key to appender. Two necklaces go into
     * curios:necklace and three rings into curios:ring.
     */
    public static void addTags(Function<TagKey<Item>, TagAppender<Item, Item>> tag) {
        tag.apply(NECKLACE).add(ModItems.TARPARZ_NECKLACE.get()).add(ModItems.TARTARN_NECKLACE.get());
        tag.apply(RING).add(ModItems.PALISTROM_RING.get()).add(ModItems.GOLDEN_MUSHROOM_RING.get()).add(ModItems.PURPLE_MUSHROOM_RING.get());
    }

    /**
     * English display names for the two slot identifiers.
     */
    public static void addLang(BiConsumer<String, String> lang) {
        lang.accept("curios.identifier.necklace", "Necklace");
        lang.accept("curios.identifier.ring", "Ring");
    }
}
