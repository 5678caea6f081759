// Stand-in for Minecraft's net.minecraft.tags.ItemTags (the vanilla tag keys the mod uses).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> AXES = create("axes");
    public static final TagKey<Item> CHEST_ARMOR = create("chest_armor");
    public static final TagKey<Item> CLUSTER_MAX_HARVESTABLES = create("cluster_max_harvestables");
    public static final TagKey<Item> DURABILITY_ENCHANTABLE = create("durability_enchantable");
    public static final TagKey<Item> FENCE_GATES = create("fence_gates");
    public static final TagKey<Item> FISHING_ENCHANTABLE = create("fishing_enchantable");
    public static final TagKey<Item> FOOT_ARMOR = create("foot_armor");
    public static final TagKey<Item> HANGING_SIGNS = create("hanging_signs");
    public static final TagKey<Item> HEAD_ARMOR = create("head_armor");
    public static final TagKey<Item> HOES = create("hoes");
    public static final TagKey<Item> LEG_ARMOR = create("leg_armor");
    public static final TagKey<Item> LOGS = create("logs");
    public static final TagKey<Item> PICKAXES = create("pickaxes");
    public static final TagKey<Item> PLANKS = create("planks");
    public static final TagKey<Item> SHOVELS = create("shovels");
    public static final TagKey<Item> SIGNS = create("signs");
    public static final TagKey<Item> SMALL_FLOWERS = create("small_flowers");
    public static final TagKey<Item> SWORDS = create("swords");
    public static final TagKey<Item> TRIMMABLE_ARMOR = create("trimmable_armor");
    public static final TagKey<Item> WART_BLOCKS = create("wart_blocks");
    public static final TagKey<Item> WOODEN_BUTTONS = create("wooden_buttons");
    public static final TagKey<Item> WOODEN_DOORS = create("wooden_doors");
    public static final TagKey<Item> WOODEN_FENCES = create("wooden_fences");
    public static final TagKey<Item> WOODEN_PRESSURE_PLATES = create("wooden_pressure_plates");
    public static final TagKey<Item> WOODEN_SLABS = create("wooden_slabs");
    public static final TagKey<Item> WOODEN_STAIRS = create("wooden_stairs");
    public static final TagKey<Item> WOODEN_TRAPDOORS = create("wooden_trapdoors");

    private static TagKey<Item> create(String name) {
        return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
    }
}
