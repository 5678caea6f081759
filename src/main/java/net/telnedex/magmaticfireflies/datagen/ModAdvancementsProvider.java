/*
 * Builds this mod's advancement tree during data generation. generate resolves the entity, item,
 * biome and structure registries from the lookup provider, builds each advancement and hands it to
 * the saver. Each stored save call returns a holder that later builders take as their parent, so a
 * parent must be built before its children, and the order of statements follows the tree. Title
 * and description keys come from the format constants at the top and ids come from
 * getSaveLocation, so the two strings for one advancement are chosen separately.
 */
package net.telnedex.magmaticfireflies.datagen;

import java.util.Optional;
import java.util.function.Consumer;

import net.telnedex.magmaticfireflies.advancements.BoilingWaterFishingTrigger;
import net.telnedex.magmaticfireflies.advancements.ChargeTarparzCriterionTrigger;
import net.telnedex.magmaticfireflies.advancements.FireflyAttackTrigger;
import net.telnedex.magmaticfireflies.advancements.IsWearingAccessoryPredicate;
import net.telnedex.magmaticfireflies.advancements.MagmaticFireflyFeedTrigger;
import net.telnedex.magmaticfireflies.advancements.MagmaticFireflySubPredicate;
import net.telnedex.magmaticfireflies.advancements.OpenShellCriterionTrigger;
import net.telnedex.magmaticfireflies.init.ModBiomes;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModEntityTypes;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.init.ModStructures;
import net.telnedex.magmaticfireflies.init.ModTags;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.criterion.DamagePredicate;
import net.minecraft.advancements.criterion.DistancePredicate;
import net.minecraft.advancements.criterion.EntityEquipmentPredicate;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.LightningStrikeTrigger;
import net.minecraft.advancements.criterion.LocationPredicate;
import net.minecraft.advancements.criterion.MinMaxBounds;
import net.minecraft.advancements.criterion.PlayerHurtEntityTrigger;
import net.minecraft.advancements.criterion.PlayerTrigger;
import net.minecraft.advancements.criterion.RecipeCraftedTrigger;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.advancements.AdvancementSubProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Holds no state besides constant translation keys; all work happens in generate, which reads
 * nothing from instance fields.
 */
public class ModAdvancementsProvider implements AdvancementSubProvider {

    /**
     * The %s slot takes a short name, so TITLE_BASE.formatted("root") yields
     * advancements.magmaticfireflies.magmatic_fireflies.root.title; DESCRIPTION_BASE differs only
     * in ending with .description.
     */
    private static final String TITLE_BASE = "advancements." + "magmaticfireflies" + ".magmatic_fireflies.%s.title";
    private static final String DESCRIPTION_BASE = "advancements." + "magmaticfireflies" + ".magmatic_fireflies.%s.description";
    /**
     * Public so other code can refer to the same keys; each title and description pair feeds one
     * display call in generate through Component.translatable.
     */
    public static final String ROOT_TITLE = TITLE_BASE.formatted("root");
    public static final String ROOT_DESCRIPTION = DESCRIPTION_BASE.formatted("root");
    public static final String STEM_TITLE = TITLE_BASE.formatted("stem");
    public static final String STEM_DESCRIPTION = DESCRIPTION_BASE.formatted("stem");
    public static final String TOOL_TITLE = TITLE_BASE.formatted("tool");
    public static final String TOOL_DESCRIPTION = DESCRIPTION_BASE.formatted("tool");
    public static final String TARPARZ_TOOL_TITLE = TITLE_BASE.formatted("tarparz_tool");
    public static final String TARPARZ_TOOL_DESCRIPTION = DESCRIPTION_BASE.formatted("tarparz_tool");
    public static final String TARPARZ_TITLE = TITLE_BASE.formatted("tarparz");
    public static final String TARPARZ_DESCRIPTION = DESCRIPTION_BASE.formatted("tarparz");
    public static final String TARTARN_TITLE = TITLE_BASE.formatted("tartarn");
    public static final String TARTARN_DESCRIPTION = DESCRIPTION_BASE.formatted("tartarn");
    public static final String TARTARN_TOOL_TITLE = TITLE_BASE.formatted("tartarn_tool");
    public static final String TARTARN_TOOL_DESCRIPTION = DESCRIPTION_BASE.formatted("tartarn_tool");
    public static final String TARTARN_ARMOR_TITLE = TITLE_BASE.formatted("tartarn_armor");
    public static final String TARTARN_ARMOR_DESCRIPTION = DESCRIPTION_BASE.formatted("tartarn_armor");
    public static final String TARTARN_UPGRADE_TITLE = TITLE_BASE.formatted("tartarn_upgrade");
    public static final String TARTARN_UPGRADE_DESCRIPTION = DESCRIPTION_BASE.formatted("tartarn_upgrade");
    public static final String MAUVEINE_TITLE = TITLE_BASE.formatted("mauveine");
    public static final String MAUVEINE_DESCRIPTION = DESCRIPTION_BASE.formatted("mauveine");
    public static final String SHELL_TITLE = TITLE_BASE.formatted("shell");
    public static final String SHELL_DESCRIPTION = DESCRIPTION_BASE.formatted("shell");
    public static final String PEARL_TITLE = TITLE_BASE.formatted("pearl");
    public static final String PEARL_DESCRIPTION = DESCRIPTION_BASE.formatted("pearl");
    public static final String TARPARZ_NECKLACE_TITLE = TITLE_BASE.formatted("tarparz_necklace");
    public static final String TARPARZ_NECKLACE_DESCRIPTION = DESCRIPTION_BASE.formatted("tarparz_necklace");

    /**
     * The short names in these keys need not match the save ids: this pair uses "necklace" while
     * its advancement is saved as "tartarn_necklace", and "fossilized", "hut" and "tool" likewise
     * differ from the ids "fossilized_magmatic_firefly", "hut" is shared, and "tools".
     */
    public static final String TARTARN_NECKLACE_TITLE = TITLE_BASE.formatted("necklace");
    public static final String TARTARN_NECKLACE_DESCRIPTION = DESCRIPTION_BASE.formatted("necklace");
    public static final String FOSSILIZED_MAGMATIC_FIREFLY_TITLE = TITLE_BASE.formatted("fossilized");
    public static final String FOSSILIZED_MAGMATIC_FIREFLY_DESCRIPTION = DESCRIPTION_BASE.formatted("fossilized");
    public static final String INFERNO_WISTERA_TITLE = TITLE_BASE.formatted("inferno_wistera");
    public static final String INFERNO_WISTERA_DESCRIPTION = DESCRIPTION_BASE.formatted("inferno_wister");
    public static final String FIREFLY_BOMB_TITLE = TITLE_BASE.formatted("firefly_bomb");
    public static final String FIREFLY_BOMB_DESCRIPTION = DESCRIPTION_BASE.formatted("firefly_bomb");
    public static final String BLAZE_SLAYER_TITLE = TITLE_BASE.formatted("blaze_slayer");
    public static final String BLAZE_SLAYER_DESCRIPTION = DESCRIPTION_BASE.formatted("blaze_slayer");
    public static final String FIREFLY_FEED_TITLE = TITLE_BASE.formatted("firefly_feed");
    public static final String FIREFLY_FEED_DESCRIPTION = DESCRIPTION_BASE.formatted("firefly_feed");
    public static final String HOUSE_TITLE = TITLE_BASE.formatted("hut");
    public static final String HOUSE_DESCRIPTION = DESCRIPTION_BASE.formatted("hut");
    public static final String BOILING_WATER_FISHING_TITLE = TITLE_BASE.formatted("boiling_water_fishing");
    public static final String BOILING_WATER_FISHING_DESCRIPTION = DESCRIPTION_BASE.formatted("boiling_water_fishing");

    /**
     * Receives a registry lookup and a saver; every advancement built below is pushed into the
     * saver by its save call, and nothing is returned.
     */
    @Override
    public void generate(HolderLookup.Provider provider, Consumer<AdvancementHolder> saver) {
        // Each getter is looked up once and reused by the predicates below; lookupOrThrow throws,
        // rather than returning empty, when the provider lacks that registry.
        HolderGetter<EntityType<?>> entityRegistry = provider.lookupOrThrow(Registries.ENTITY_TYPE);
        HolderGetter<Item> itemRegistry = provider.lookupOrThrow(Registries.ITEM);
        HolderGetter<Biome> biomeRegistry = provider.lookupOrThrow(Registries.BIOME);
        HolderGetter<Structure> structureRegistry = provider.lookupOrThrow(Registries.STRUCTURE);

        // Matches a position inside any of three biomes: the mod's MAUVEINE_FOREST and the vanilla
        // warped and crimson forests. HolderSet.direct maps each key through getOrThrow, so a
        // biome key missing from the lookup fails generation here.
        LocationPredicate.Builder inBiomeCheck = LocationPredicate.Builder.location().setBiomes(HolderSet.direct(biomeRegistry::getOrThrow, ModBiomes.MAUVEINE_FOREST, Biomes.WARPED_FOREST, Biomes.CRIMSON_FOREST));

        // Root of the tab: it has no parent and is the only advancement given a background
        // texture, where every other call passes null. The trailing booleans show a toast, skip
        // the chat announcement and keep it visible, and every call below passes the same three.
        // It completes when the player stands in any biome from inBiomeCheck.
        AdvancementHolder root = Advancement.Builder.advancement()
                .display(ModBlocks.PALISTROM_FUNGUS, Component.translatable(ROOT_TITLE), Component.translatable(ROOT_DESCRIPTION), Identifier.fromNamespaceAndPath("magmaticfireflies", "gui/advancements/backgrounds/palistrom"), AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(100))
                .addCriterion("in_mauvine", PlayerTrigger.TriggerInstance.located(inBiomeCheck))
                .save(saver, getSaveLocation("root"));

        // Completes when the inventory holds any item tagged PALISTROM_STEMS; the tag predicate is
        // resolved through itemRegistry, so items added to the tag count without changing this
        // criterion.
        AdvancementHolder stem = Advancement.Builder.advancement()
                .display(ModBlocks.PALISTROM_PLANKS, Component.translatable(STEM_TITLE), Component.translatable(STEM_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(50))
                .addCriterion("has_stem", InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(itemRegistry, ModTags.Items.PALISTROM_STEMS)))
                .parent(root)
                .save(saver, getSaveLocation("stem"));

        // Five crafting criteria joined by OR, so crafting any one of the five recipes completes
        // it; with no requirements call the builder's default would demand every criterion.
        AdvancementHolder tools = Advancement.Builder.advancement()
                .display(ModItems.PALISTROM_SWORD, Component.translatable(TOOL_TITLE), Component.translatable(TOOL_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(50))
                .addCriterion("has_sword", RecipeCraftedTrigger.TriggerInstance.craftedItem(ModRecipeProvider.PALISTROM_SWORD_RECIPE))
                .addCriterion("has_axe", RecipeCraftedTrigger.TriggerInstance.craftedItem(ModRecipeProvider.PALISTROM_AXE_RECIPE))
                .addCriterion("has_pickaxe", RecipeCraftedTrigger.TriggerInstance.craftedItem(ModRecipeProvider.PALISTROM_PICKAXE_RECIPE))
                .addCriterion("has_shovel", RecipeCraftedTrigger.TriggerInstance.craftedItem(ModRecipeProvider.PALISTROM_SHOVEL_RECIPE))
                .addCriterion("has_hoe", RecipeCraftedTrigger.TriggerInstance.craftedItem(ModRecipeProvider.PALISTROM_HOE_RECIPE))
                .requirements(AdvancementRequirements.Strategy.OR)
                .parent(stem)
                .save(saver, getSaveLocation("tools"));

        // Parented to tools, beside tarparz in the tree; crafting either recipe completes it.
        // blaze_slayer further down hangs from the holder kept here.
        AdvancementHolder tarparzTools = Advancement.Builder.advancement()
                .display(ModItems.TARPARZ_PICKAXE, Component.translatable(TARPARZ_TOOL_TITLE), Component.translatable(TARPARZ_TOOL_DESCRIPTION), null, AdvancementType.GOAL, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(50))
                .addCriterion("has_sword", RecipeCraftedTrigger.TriggerInstance.craftedItem(ModRecipeProvider.TARPARZ_SWORD_RECIPE))
                .addCriterion("has_pickaxe", RecipeCraftedTrigger.TriggerInstance.craftedItem(ModRecipeProvider.TARPARZ_PICKAXE_RECIPE))
                .requirements(AdvancementRequirements.Strategy.OR)
                .parent(tools)
                .save(saver, getSaveLocation("tarparz_tools"));

        // Shares the tools parent with tarparzTools; it checks two inventory criteria, one for the
        // shard item and one for the block.
        AdvancementHolder tarparz = Advancement.Builder.advancement()
                .display(ModItems.TARPARZ_SHARD, Component.translatable(TARPARZ_TITLE), Component.translatable(TARPARZ_DESCRIPTION), null, AdvancementType.GOAL, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(50))
                .requirements(AdvancementRequirements.Strategy.OR)
                .addCriterion("has_tarparz_shard", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.TARPARZ_SHARD))
                .addCriterion("has_tarparz_block", InventoryChangeTrigger.TriggerInstance.hasItems(ModBlocks.TARPARZ_BLOCK))
                .parent(tools)
                .save(saver, getSaveLocation("tarparz"));

        // Completes only through the mod's ChargeTarparzCriterionTrigger; both tartarn_tool and
        // tartarnArmor branch from the holder saved here.
        AdvancementHolder tartarn = Advancement.Builder.advancement()
                .display(ModBlocks.TARTARN_CLUSTER, Component.translatable(TARTARN_TITLE), Component.translatable(TARTARN_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(50))
                .addCriterion("charge", ChargeTarparzCriterionTrigger.transformed())
                .parent(tarparz)
                .save(saver, getSaveLocation("tartarn"));

        // Not stored, since nothing is parented to it. hasItems with several items builds one
        // predicate per item and matches only when all are held at once, so the player needs all
        // five tartarn tools in the inventory together, not just one of them.
        Advancement.Builder.advancement()
                .display(ModItems.TARTARN_SWORD, Component.translatable(TARTARN_TOOL_TITLE), Component.translatable(TARTARN_TOOL_DESCRIPTION), null, AdvancementType.GOAL, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(50))
                .addCriterion("has_tartarn_tool", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.TARTARN_SWORD, ModItems.TARTARN_PICKAXE, ModItems.TARTARN_AXE, ModItems.TARTARN_SHOVEL, ModItems.TARTARN_HOE))
                .parent(tartarn)
                .save(saver, getSaveLocation("tartarn_tool"));

        // Same all-at-once rule as the tools: helmet, chestplate, leggings and boots must all be
        // present in one inventory check. Kept because tartarn_upgrade uses it as parent.
        AdvancementHolder tartarnArmor = Advancement.Builder.advancement()
                .display(ModItems.TARTARN_HELMET, Component.translatable(TARTARN_ARMOR_TITLE), Component.translatable(TARTARN_ARMOR_DESCRIPTION), null, AdvancementType.GOAL, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(50))
                .addCriterion("has_tartarn_armor", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.TARTARN_HELMET, ModItems.TARTARN_CHESTPLATE, ModItems.TARTARN_LEGGINGS, ModItems.TARTARN_BOOTS))
                .parent(tartarn)
                .save(saver, getSaveLocation("tartarn_armor"));

        // Completes on crafting the TARPARZ_CHESTPLATE_RECIPE from ModRecipeProvider and shows
        // that chestplate as its icon; it is the only child of tartarnArmor.
        Advancement.Builder.advancement()
                .display(ModItems.TARPARZ_CHESTPLATE, Component.translatable(TARTARN_UPGRADE_TITLE), Component.translatable(TARTARN_UPGRADE_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(50))
                .addCriterion("has_chestplate", RecipeCraftedTrigger.TriggerInstance.craftedItem(ModRecipeProvider.TARPARZ_CHESTPLATE_RECIPE))
                .parent(tartarnArmor)
                .save(saver, getSaveLocation("tartarn_upgrade"));

        // Second branch under root: only MAUVEINE_FOREST counts here, so standing in a warped or
        // crimson forest grants root but not this one. Most of the later advancements descend from
        // this holder.
        AdvancementHolder mauveine = Advancement.Builder.advancement()
                .display(ModBlocks.MAUVEINE_NYLIUM, Component.translatable(MAUVEINE_TITLE), Component.translatable(MAUVEINE_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(100))
                .addCriterion("in_mauvine", PlayerTrigger.TriggerInstance.located(LocationPredicate.Builder.inBiome(biomeRegistry.getOrThrow(ModBiomes.MAUVEINE_FOREST))))
                .parent(root)
                .save(saver, getSaveLocation("mauveine"));

        // Uses the mod's shell trigger with only the opened condition; the pearl advancement below
        // builds the same trigger again and adds a loot filter.
        AdvancementHolder shell = Advancement.Builder.advancement()
                .display(ModBlocks.BIG_MAGMATIC_SHELL, Component.translatable(SHELL_TITLE), Component.translatable(SHELL_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(100))
                .addCriterion("shell", OpenShellCriterionTrigger.of().opened().build())
                .parent(mauveine)
                .save(saver, getSaveLocation("shell"));

        // Adds a loot condition, so the opened shell's loot must match the MAGMATIC_PEARLS item
        // tag. Both necklace advancements and the fossil one are parented to this holder.
        AdvancementHolder pearls = Advancement.Builder.advancement()
                .display(ModItems.TARPARZ_PEARL, Component.translatable(PEARL_TITLE), Component.translatable(PEARL_DESCRIPTION), null, AdvancementType.GOAL, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(100))
                .addCriterion("pearl", OpenShellCriterionTrigger.of().opened().withLoot(ItemPredicate.Builder.item().of(itemRegistry, ModTags.Items.MAGMATIC_PEARLS)).build())
                .parent(shell)
                .save(saver, getSaveLocation("pearl"));

        // Each necklace advancement listens for the recipe id held in its own ModRecipeProvider
        // constant, so the criterion follows whatever id that constant names.
        Advancement.Builder.advancement()
                .display(ModItems.TARPARZ_NECKLACE, Component.translatable(TARPARZ_NECKLACE_TITLE), Component.translatable(TARPARZ_NECKLACE_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(100))
                .addCriterion("necklace", RecipeCraftedTrigger.TriggerInstance.craftedItem(ModRecipeProvider.TARPARZ_NECKLACE_RECIPE))
                .parent(pearls)
                .save(saver, getSaveLocation("tarparz_necklace"));

        Advancement.Builder.advancement()
                .display(ModItems.TARTARN_NECKLACE, Component.translatable(TARTARN_NECKLACE_TITLE), Component.translatable(TARTARN_NECKLACE_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(100))
                .addCriterion("necklace", RecipeCraftedTrigger.TriggerInstance.craftedItem(ModRecipeProvider.TARTARN_NECKLACE_RECIPE))
                .parent(pearls)
                .save(saver, getSaveLocation("tartarn_necklace"));

        // Completes on holding one FOSSILIZED_MAGMATIC_FIREFLY; it hangs from pearls, not from
        // shell, so it stays hidden in the tree until pearls is reached.
        Advancement.Builder.advancement()
                .display(ModItems.FOSSILIZED_MAGMATIC_FIREFLY, Component.translatable(FOSSILIZED_MAGMATIC_FIREFLY_TITLE), Component.translatable(FOSSILIZED_MAGMATIC_FIREFLY_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(100))
                .addCriterion("firefly", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.FOSSILIZED_MAGMATIC_FIREFLY))
                .parent(pearls)
                .save(saver, getSaveLocation("fossilized_magmatic_firefly"));

        AdvancementHolder infernoWistera = Advancement.Builder.advancement()
                .display(ModBlocks.INFERNO_WISTERA, Component.translatable(INFERNO_WISTERA_TITLE), Component.translatable(INFERNO_WISTERA_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(100))
                .addCriterion("struck_by_lightning", LightningStrikeTrigger.TriggerInstance.lightningStrike(Optional.of(EntityPredicate.Builder.entity().of(entityRegistry, ModEntityTypes.RED_LIGHTNING_BOLT_ENTITY.get()).distance(DistancePredicate.absolute(MinMaxBounds.Doubles.atMost(5))).build()), Optional.empty()))
                .parent(mauveine)
                .save(saver, getSaveLocation("inferno_wistera"));

        // CHALLENGE type with the spawn egg as icon. FireflyAttackTrigger receives two entity
        // predicates, the first built on IsWearingAccessoryPredicate.tartarn() and the second on
        // MagmaticFireflySubPredicate.charged(). It is parented to infernoWistera.
        Advancement.Builder.advancement()
                .display(ModItems.MAGMATIC_FIREFLY_SPAWN_EGG, Component.translatable(FIREFLY_BOMB_TITLE), Component.translatable(FIREFLY_BOMB_DESCRIPTION), null, AdvancementType.CHALLENGE, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(100))
                .addCriterion("firefly", FireflyAttackTrigger.of(EntityPredicate.Builder.entity().subPredicate(IsWearingAccessoryPredicate.tartarn()), EntityPredicate.Builder.entity().subPredicate(MagmaticFireflySubPredicate.charged())))
                .parent(infernoWistera)
                .save(saver, getSaveLocation("firefly_bomb"));

        // Checks a single hit on a blaze. The damage source must match the tarparz accessory
        // sub-predicate and hold TARPARZ_SWORD in the main hand, and takenDamage counts damage
        // after reductions, so a hit the blaze takes as 20 or more passes while 19.5 does not. The
        // last argument limits the hurt entity to EntityType.BLAZE.
        Advancement.Builder.advancement()
                .display(Items.BLAZE_ROD, Component.translatable(BLAZE_SLAYER_TITLE), Component.translatable(BLAZE_SLAYER_DESCRIPTION), null, AdvancementType.CHALLENGE, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(100))
                .addCriterion("kill_blaze", PlayerHurtEntityTrigger.TriggerInstance.playerHurtEntity(DamagePredicate.Builder.damageInstance().sourceEntity(EntityPredicate.Builder.entity().subPredicate(IsWearingAccessoryPredicate.tarparz()).equipment(EntityEquipmentPredicate.Builder.equipment().mainhand(ItemPredicate.Builder.item().of(itemRegistry, ModItems.TARPARZ_SWORD)).build()).build()).takenDamage(MinMaxBounds.Doubles.atLeast(20)), Optional.of(EntityPredicate.Builder.entity().of(entityRegistry, EntityType.BLAZE).build())))
                .parent(tarparzTools)
                .save(saver, getSaveLocation("blaze_slayer"));

        // Uses the mod's feed trigger with an item predicate for RADIANT_BERRIES; like the two
        // advancements after it, it rewards only 10 experience.
        Advancement.Builder.advancement()
                .display(ModItems.RADIANT_BERRIES, Component.translatable(FIREFLY_FEED_TITLE), Component.translatable(FIREFLY_FEED_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(10))
                .addCriterion("firefly_feed", MagmaticFireflyFeedTrigger.of(ItemPredicate.Builder.item().of(itemRegistry, ModItems.RADIANT_BERRIES)))
                .parent(mauveine)
                .save(saver, getSaveLocation("firefly_feed"));

        // Each criterion tests whether the player stands inside one of the two hut structures,
        // resolved through structureRegistry.getOrThrow, which fails generation if either
        // structure key is missing from the lookup.
        Advancement.Builder.advancement()
                .display(ModBlocks.PALISTROM_DOOR, Component.translatable(HOUSE_TITLE), Component.translatable(HOUSE_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(10))
                .requirements(AdvancementRequirements.Strategy.OR)
                .addCriterion("crimson_hut",PlayerTrigger.TriggerInstance.located(LocationPredicate.Builder.inStructure(structureRegistry.getOrThrow(ModStructures.CRIMSON_HUT_STRUCTURE))))
                .addCriterion("warped_hut",PlayerTrigger.TriggerInstance.located(LocationPredicate.Builder.inStructure(structureRegistry.getOrThrow(ModStructures.WARPED_HUT_STRUCTURE))))
                .parent(root)
                .save(saver, getSaveLocation("hut"));

        // BoilingWaterFishingTrigger.of() is called with no arguments, so no extra condition is
        // attached; the last child of mauveine.
        Advancement.Builder.advancement()
                .display(ModItems.TARPARZ_FISHING_ROD, Component.translatable(BOILING_WATER_FISHING_TITLE), Component.translatable(BOILING_WATER_FISHING_DESCRIPTION), null, AdvancementType.TASK, true, false, false)
                .rewards(AdvancementRewards.Builder.experience(10))
                .addCriterion("boiling_water_fishing", BoilingWaterFishingTrigger.of())
                .parent(mauveine)
                .save(saver, getSaveLocation("boiling_water_fishing"));
    }

    /**
     * Every id shares the namespace magmaticfireflies and the folder magmatic_fireflies, so "root"
     * becomes magmaticfireflies:magmatic_fireflies/root. Names passed in must differ, since two
     * advancements saved under one id would collide.
     */
    private static Identifier getSaveLocation(String name) {
        return Identifier.fromNamespaceAndPath("magmaticfireflies", "%s/%s".formatted("magmatic_fireflies", name));
    }
}
