/*
 * Builds the English (en_us) language file for the mod by mapping display names to translation
 * keys for its items, blocks, fluids, entities, attribute, tags, advancements, config options,
 * recipe category, firefly variants and Jade tooltips. The single addTranslations pass calls the
 * inherited add overloads, which take the key from the registered object, type or tag, and two
 * private helpers that build keys for variants and config entries. Registry suppliers are resolved
 * with get() or value() only when the pass runs. LanguageProvider rejects a key added twice, so
 * each key may appear only once here, though display strings may repeat.
 */
package net.telnedex.magmaticfireflies.datagen;

import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyVariant;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food.MagmaticFireflyFoodRecipe;
import net.telnedex.magmaticfireflies.init.MagmaticFireflyVariants;
import net.telnedex.magmaticfireflies.init.ModAttributes;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModCreativeModeTab;
import net.telnedex.magmaticfireflies.init.ModEntityTypes;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.init.ModTags;
import net.telnedex.magmaticfireflies.integration.curios.ModCuriosDataProvider;
import net.telnedex.magmaticfireflies.integration.jade.MagmaticFireflyProvider;
import net.telnedex.magmaticfireflies.integration.jade.ModJadePlugin;
import net.telnedex.magmaticfireflies.items.TarparzPickaxeItem;
import net.telnedex.magmaticfireflies.items.TarparzSmithingTemplateItem;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class ModLangProvider extends LanguageProvider {

    public ModLangProvider(PackOutput output) {
        // The literal namespace and locale decide where the file is written
        // (assets/magmaticfireflies/lang/en_us.json); the keys themselves come from each
        // registered object, not from this string.
        super(output, "magmaticfireflies", "en_us");
    }

    /**
     * Runs once per data-generation run; blocks of entries are grouped by kind only for reading,
     * and their order does not change the output keys.
     */
    @Override
    protected void addTranslations() {
        //Items
        add(ModItems.RADIANT_BERRIES.get(), "Radiant Berries");

        // The supplier's value is converted with asItem() so the Item overload of add is chosen
        // and the key is the item's description id.
        add(ModItems.PALISTROM_SWORD.get().asItem(), "Palistrom Sword");
        add(ModItems.PALISTROM_AXE.get().asItem(), "Palistrom Axe");
        add(ModItems.PALISTROM_PICKAXE.get().asItem(), "Palistrom Pickaxe");
        add(ModItems.PALISTROM_SHOVEL.get().asItem(), "Palistrom Shovel");
        add(ModItems.PALISTROM_HOE.get().asItem(), "Palistrom Hoe");

        // Here asItem() is called on the field itself rather than on get(); both forms end in the
        // Item overload.
        add(ModItems.PALISTROM_RING.asItem(), "Palistrom Ring");
        add(ModItems.PURPLE_MUSHROOM_RING.get(), "Purple Mushroom Ring");
        add(ModItems.GOLDEN_MUSHROOM_RING.get(), "Golden Mushroom Ring");
        add(ModItems.TARPARZ_NECKLACE.get(), "Tarparz Necklace");
        add(ModItems.TARTARN_NECKLACE.get(), "Tartarn Necklace");

        // Block overloads key on the block's description id, which is a separate key from any item
        // description id.
        add(ModBlocks.INFERNO_WISTERA.get(), "Inferno Wistera");
        add(ModItems.MAGMATIC_FIREFLY_SPAWN_EGG.get(), "Magmatic Firefly Spawn Egg");
        add(ModItems.ASHY_PEARL.get().asItem(), "Ashy Pearl");
        add(ModItems.FOSSILIZED_MAGMATIC_FIREFLY.get(), "Fossilized Magmatic Firefly");

        add(ModBlocks.GOLDEN_MUSHROOM.get(), "Golden Mushroom");
        // Potted variants are distinct blocks, so each needs its own key even though it shares a
        // name pattern with the plain plant.
        add(ModBlocks.POTTED_GOLDEN_MUSHROOM.get(), "Potted Golden Mushroom");
        add(ModBlocks.GOLDEN_MUSHROOM_BLOCK.get(), "Golden Mushroom Block");

        add(ModBlocks.PURPLE_MUSHROOM.get(), "Purple Mushroom");
        add(ModBlocks.POTTED_PURPLE_MUSHROOM.get(), "Potted Purple Mushroom");

        add(ModBlocks.PALISTROM_BUTTON.get(), "Palistrom Button");
        add(ModBlocks.PALISTROM_PRESSURE_PLATE.get(), "Palistrom Pressure Plate");
        add(ModBlocks.PALISTROM_PLANKS.get(), "Palistrom Planks");
        add(ModBlocks.PALISTROM_STAIR.get(), "Palistrom Stair");
        add(ModBlocks.PALISTROM_SLAB.get(), "Palistrom Slab");
        add(ModBlocks.PALISTROM_DOOR.get(), "Palistrom Door");
        add(ModBlocks.PALISTROM_TRAPDOOR.get(), "Palistrom Trapdoor");
        add(ModBlocks.PALISTROM_FENCE.get(), "Palistrom Fence");
        add(ModBlocks.PALISTROM_FENCE_GATE.get(), "Palistrom Fence Gate");
        add(ModBlocks.PALISTROM_WART_BLOCK.get(), "Palistrom Wart");
        add(ModBlocks.PALISTROM_FUNGUS.get(), "Palistrom Fungus");
        add(ModBlocks.POTTED_PALISTROM_FUNGUS.get(), "Potted Palistrom Fungus");
        add(ModBlocks.PALISTROM_STEM.get(), "Palistrom Stem");
        add(ModBlocks.STRIPPED_PALISTROM_STEM.get(), "Stripped Palistrom Stem");
        add(ModBlocks.PALISTROM_HYPHAE.get(), "Palistrom Hyphae");
        add(ModBlocks.STRIPPED_PALISTROM_HYPHAE.get(), "Stripped Palistrom Hyphae");
        add(ModItems.PALISTROM_SIGN.get(), "Palistrom Sign");
        add(ModItems.HANGING_PALISTROM_SIGN.get(), "Hanging Palistrom Sign");

        add(ModItems.TARTARN_INGOT.get().asItem(), "Tartarn Ingot");
        add(ModItems.TARTARN_NUGGET.get().asItem(), "Tartarn Nugget");
        add(ModItems.TARTARN_CHUNKS.get().asItem(), "Tartarn Chunks");
        add(ModItems.TARTARN_PEARL.get().asItem(), "Tartarn Pearl");
        add(ModItems.TARTARN_SWORD.get().asItem(), "Tartarn Sword");
        add(ModItems.TARTARN_AXE.get().asItem(), "Tartarn Axe");
        add(ModItems.TARTARN_PICKAXE.get().asItem(), "Tartarn Pickaxe");
        add(ModItems.TARTARN_SHOVEL.get().asItem(), "Tartarn Shovel");
        add(ModItems.TARTARN_HOE.get().asItem(), "Tartarn Hoe");
        add(ModItems.TARTARN_CHESTPLATE.get().asItem(), "Tartarn Chestplate");
        add(ModItems.TARTARN_BOOTS.get().asItem(), "Tartarn Boots");
        add(ModItems.TARTARN_LEGGINGS.get().asItem(), "Tartarn Leggings");
        add(ModItems.TARTARN_HELMET.get().asItem(), "Tartarn Helmet");

        add(ModBlocks.TARTARN_BLOCK.get(), "Tartarn Block");
        add(ModBlocks.TARTARN_CLUSTER.get(), "Tartarn Cluster");
        add(ModBlocks.SMALL_TARTARN_BUD.get(), "Small Tartarn Bud");
        add(ModBlocks.MEDIUM_TARTARN_BUD.get(), "Medium Tartarn Bud");
        add(ModBlocks.LARGE_TARTARN_BUD.get(), "Large Tartarn Bud");

        add(ModItems.TARPARZ_SHARD.get().asItem(), "Tarparz Shard");
        add(ModItems.TARPARZ_PICKAXE.get().asItem(), "Tarparz Pickaxe");
        add(ModItems.TARPARZ_SWORD.get().asItem(), "Tarparz Sword");
        add(ModItems.TARPARZ_PEARL.get().asItem(), "Tarparz Pearl");
        add(ModItems.TARPARZ_CHESTPLATE.get().asItem(), "Tarparz Chestplate");
        add(ModItems.TARPARZ_FISHING_ROD.asItem(), "Tarparz Fishing Rod");

        add(ModBlocks.TARPARZ_BLOCK.get(), "Tarparz Block");
        add(ModBlocks.BUDDING_TARPARZ.get(), "Budding Tarparz Block");
        add(ModBlocks.TARPARZ_CLUSTER.get(), "Tarparz Cluster");
        add(ModBlocks.SMALL_TARPARZ_BUD.get(), "Small Tarparz Bud");
        add(ModBlocks.MEDIUM_TARPARZ_BUD.get(), "Medium Tarparz Bud");
        add(ModBlocks.LARGE_TARPARZ_BUD.get(), "Large Tarparz Bud");
        add(ModBlocks.TINTED_TARPARZ_GLASS.get(), "Tinted Tarparz Glass");

        add(ModBlocks.MAUVEINE_NYLIUM.get(), "Mauveine Nylium");
        // The vine head and its plant segment are two registered blocks with different keys, both
        // given the same display name so they read alike in game.
        add(ModBlocks.MAUVEINE_VINES.get(), "Mauveine Vines");
        add(ModBlocks.MAUVEINE_VINES_PLANT.get(), "Mauveine Vines");
        add(ModBlocks.TALL_MAUVEINE_FERN.get(), "Tall Mauveine Fern");
        add(ModBlocks.MAUVEINE_ROOTS.get(), "Mauveine Roots");
        add(ModBlocks.POTTED_MAUVEINE_ROOTS.get(), "Potted Mauveine Roots");

        add(ModBlocks.VERY_SMALL_MAGMATIC_SHELL.get(), "Very Small Magmatic Shell");
        add(ModBlocks.SMALL_MAGMATIC_SHELL.get(), "Small Magmatic Shell");
        add(ModBlocks.MEDIUM_MAGMATIC_SHELL.get(), "Medium Magmatic Shell");
        add(ModBlocks.BIG_MAGMATIC_SHELL.get(), "Big Magmatic Shell");

        // The key is a constant of the creative tab class rather than a literal, so the tab and
        // this entry refer to one string.
        add(ModCreativeModeTab.MAGMATIC_FIREFLIES_TAB_TITLE, "Magmatic Fireflies");

        // The %s placeholder is filled with the argument given when the tooltip is built; an
        // argument of 5 shows "+5 Damage against Blazes".
        add("item.magmatic_fireflies.tarparz_sword.tooltip", "+%s Damage against Blazes");
        add(TarparzPickaxeItem.TOOLTIP_DESCRIPTION, "Increased mining speed when breaking Tartarn");

        add(ModItems.TARPARZ_SMITHING_TEMPLATE.get(), "Tarparz Smithing Template");
        // These four keys are constants of the smithing template item, which shows them as its
        // applies-to and ingredients lines and as the hints for its empty base and addition slots.
        add(TarparzSmithingTemplateItem.TARPARZ_UPGRADE_APPLIES_TO, "Palistrom Pickaxe, Sword, Fishing Rod and Tartarn Chestplate");
        add(TarparzSmithingTemplateItem.TARPARZ_UPGRADE_INGREDIENTS, "Tarparz Shard");
        add(TarparzSmithingTemplateItem.TARPARZ_UPGRADE_BASE_SLOT_DESCRIPTION, "Add Palistrom Pickaxe, Sword, Fishing Rod or Tartarn Chestplate");
        add(TarparzSmithingTemplateItem.TARPARZ_UPGRADE_ADDITIONS_SLOT_DESCRIPTION, "Add Tarparz Shard");

        // The boiling water fluid is named three times because its liquid block, bucket item and
        // cauldron block each carry their own key.
        add(ModFluids.BOILING_WATER_LIQUID_BLOCK.get(), "Boiling Water");
        add(ModFluids.BOILING_WATER_BUCKET.get(), "Boiling Water Bucket");
        add(ModFluids.BOILING_WATER_CAULDRON_BLOCK.get(), "Boiling Water Cauldron");

        // HEAT_RESISTANCE is a holder, so value() yields the Attribute and its description id is
        // passed to the plain String overload.
        add(ModAttributes.HEAT_RESISTANCE.value().getDescriptionId(), "Heat Resistance");

        // EntityType overloads key on the entity type's description id, covering the mob, the
        // lightning bolt and the fishing bobber alike.
        add(ModEntityTypes.MAGMATIC_FIREFLY.get(), "Magmatic Firefly");
        add(ModEntityTypes.RED_LIGHTNING_BOLT_ENTITY.get(), "Red Lightning Bolt");
        add(ModEntityTypes.TARPARZ_FISHING_BOBBER.get(), "Tarparz Fishing Bobber");

        // Tags
        add(ModTags.Items.PALISTROM_STEMS, "Palistrom Stems");
        // Tag overloads build the key from the tag's registry type and location, so item and block
        // tags with the same name and text, such as the two SHELLS tags, still get distinct keys.
        add(ModTags.Items.PALISTROM_PLANKS, "Palistrom Planks");
        add(ModTags.Items.MAGMATIC_PEARLS, "Magmatic Pearls");
        add(ModTags.Items.SHELLS, "Magmatic Shells");

        add(ModTags.Items.FIREFLY_NECKLACES, "Magmatic Firefly Necklaces");

        add(ModTags.Items.PALISTROM_REPAIRABLE, "Palistrom Repairable");
        add(ModTags.Items.TARPARZ_REPAIRABLE, "Tarparz Repairable");
        add(ModTags.Items.TARTARN_REPAIRABLE, "Tartarn Repairable");

        add(ModTags.Blocks.SHELLS, "Magmatic Shells");
        add(ModTags.Blocks.PALISTROM_STEMS, "Palistrom Stems");
        add(ModTags.Blocks.CRYSTAL_GROW_BLOCKER, "Tarparz Crystal Grow Blocker");
        add(ModTags.Blocks.TARTARN, "Tartarn");
        add(ModTags.Blocks.TARPARZ_CLUSTER, "Tarparz Cluster");

        add(ModTags.Fluids.BOILING_WATER, "Boiling Water");

        // The Curios integration receives this provider's add as a method reference, so its
        // entries land in the same file and fall under the same duplicate-key check; which
        // overload is bound depends on the functional type it expects.
        ModCuriosDataProvider.addLang(this::add);

        //advancements
        add(ModAdvancementsProvider.ROOT_TITLE, "Magmatic Fireflies");
        // Each advancement contributes a title and description pair whose keys are constants of
        // the advancements provider, so both generators use identical strings; this first pair
        // names the root of the tree.
        add(ModAdvancementsProvider.ROOT_DESCRIPTION, "Find a Palistrom Fungus");

        add(ModAdvancementsProvider.STEM_TITLE, "This is hard");
        add(ModAdvancementsProvider.STEM_DESCRIPTION, "Chop down a Palistrom Tree");

        add(ModAdvancementsProvider.TOOL_TITLE, "Your first set of Tools");
        add(ModAdvancementsProvider.TOOL_DESCRIPTION, "Craft any Palistrom Tool");

        add(ModAdvancementsProvider.TARPARZ_TOOL_TITLE, "The Fancier Version");
        add(ModAdvancementsProvider.TARPARZ_TOOL_DESCRIPTION, "Upgrade any Palistrom Tool");

        add(ModAdvancementsProvider.TARPARZ_TITLE, "Tarparz");
        add(ModAdvancementsProvider.TARPARZ_DESCRIPTION, "Mining some Tarparz");

        add(ModAdvancementsProvider.TARTARN_TITLE, "Tartarn");
        add(ModAdvancementsProvider.TARTARN_DESCRIPTION, "Use some a Blaze powder on a Tarparz Cluster");

        add(ModAdvancementsProvider.TARTARN_TOOL_TITLE, "Tartarn Tools");
        add(ModAdvancementsProvider.TARTARN_TOOL_DESCRIPTION, "Craft any Tartarn Tool");

        add(ModAdvancementsProvider.TARTARN_ARMOR_TITLE, "Fully decked out");
        add(ModAdvancementsProvider.TARTARN_ARMOR_DESCRIPTION, "Obtain every piece of Tartarn Armor");

        add(ModAdvancementsProvider.TARTARN_UPGRADE_TITLE, "Uhh sparkly");
        add(ModAdvancementsProvider.TARTARN_UPGRADE_DESCRIPTION, "Upgrade the Tartarn Chestplate");

        add(ModAdvancementsProvider.MAUVEINE_TITLE, "Mauveine Forest");
        add(ModAdvancementsProvider.MAUVEINE_DESCRIPTION, "Find the Mauveine Forest");

        add(ModAdvancementsProvider.SHELL_TITLE, "Magmatic Shells");
        add(ModAdvancementsProvider.SHELL_DESCRIPTION, "Open a Magmatic Shell");
        add(ModAdvancementsProvider.PEARL_TITLE, "Biomineralization");
        add(ModAdvancementsProvider.PEARL_DESCRIPTION, "Open a Magmatic Shell with a Pearl");

        add(ModAdvancementsProvider.TARPARZ_NECKLACE_TITLE, "Tarparz Necklace");
        add(ModAdvancementsProvider.TARPARZ_NECKLACE_DESCRIPTION, "Craft the Tarparz Necklace");

        add(ModAdvancementsProvider.TARTARN_NECKLACE_TITLE, "Tartarn Necklace");
        add(ModAdvancementsProvider.TARTARN_NECKLACE_DESCRIPTION, "Craft the Tartarn Necklace");

        add(ModAdvancementsProvider.FOSSILIZED_MAGMATIC_FIREFLY_TITLE, "Fossilized");
        add(ModAdvancementsProvider.FOSSILIZED_MAGMATIC_FIREFLY_DESCRIPTION, "Give a Magmatic Firefly an Ashy Pearl");

        add(ModAdvancementsProvider.INFERNO_WISTERA_TITLE, "Red and Scary");
        add(ModAdvancementsProvider.INFERNO_WISTERA_DESCRIPTION, "Get struck by a Inferno Wisteras Lightning");

        add(ModAdvancementsProvider.FIREFLY_BOMB_TITLE, "Magmatic Firefly Bomb");
        add(ModAdvancementsProvider.FIREFLY_BOMB_DESCRIPTION, "Attack a Mob while wearing a Tartarn Necklace with a charged Magmatic Firefly nearby");

        add(ModAdvancementsProvider.BLAZE_SLAYER_TITLE, "Blaze Slayer");
        add(ModAdvancementsProvider.BLAZE_SLAYER_DESCRIPTION, "Kill a Blaze with a Tarparz Sword while wearing a Tarparz Necklace in one hit");

        add(ModAdvancementsProvider.FIREFLY_FEED_TITLE, "Yummy!");
        add(ModAdvancementsProvider.FIREFLY_FEED_DESCRIPTION, "Feed a Magmatic Firefly a Radiant Berry");

        add(ModAdvancementsProvider.HOUSE_TITLE, "Who lived here?");
        add(ModAdvancementsProvider.HOUSE_DESCRIPTION, "Find a small Hut in the Nether");

        add(ModAdvancementsProvider.BOILING_WATER_FISHING_TITLE, "Ouch! Hot!");
        add(ModAdvancementsProvider.BOILING_WATER_FISHING_DESCRIPTION, "Fish in Boiling Water");

        //config
        addConfig("infernoWisteraLightningChance", "Inferno Wistera Red Lightning Chance");
        // addConfig prefixes the option name, so "biomineralizationTime" becomes
        // "magmaticfireflies.configuration.biomineralizationTime"; the suffix must match the
        // config option name exactly, including case, or that option shows no label.
        addConfig("biomineralizationTime", "Magmatic Shell Biomineralization Time");

        //jei
        add(MagmaticFireflyFoodRecipe.RECIPE_CATEGORY_LANG.formatted(MagmaticFireflies.MOD_ID), "Magmatic Firefly Food");

        //variants
        add(MagmaticFireflyVariants.ASHY, "Ashy Magmatic Firefly", "Ashy");
        // Each variant produces two entries through the private helper: its full name and a short
        // prefix stored under the same key plus ".prefix".
        add(MagmaticFireflyVariants.NORMAL, "Normal Magmatic Firefly", "Normal");
        add(MagmaticFireflyVariants.CRIMSON, "Crimson Magmatic Firefly", "Crimson");
        add(MagmaticFireflyVariants.WARPED, "Warped Magmatic Firefly", "Warped");
        add(MagmaticFireflyVariants.MAUVEINE, "Mauveine Magmatic Firefly", "Mauveine");
        add(MagmaticFireflyVariants.PALISTROM, "Palistrom Magmatic Firefly", "Palistrom");

        //Jade
        add(ModJadePlugin.createLang(MagmaticFireflyProvider.ID), "Magmatic Firefly");
        // The %s is replaced with the variant text when the Jade tooltip line is built, for
        // example "Variant: Ashy".
        add("jade.magmaticfireflies.magmatic_firefly.variant", "Variant: %s");
        // In Java-style format strings %% prints a single percent sign, so a value of 42 shows
        // "Fossilization: 42%".
        add("jade.magmaticfireflies.fossilization", "Fossilization: %s%%");
    }

    /**
     * Resolves the variant supplier and uses its description id twice: as is for the full name and
     * with ".prefix" appended for the prefix, so a variant with id X yields keys X and X.prefix.
     */
    private void add(Supplier<MagmaticFireflyVariant> variant, String name, String prefix) {
        add(variant.get().getDescriptionId(), name);
        add(variant.get().getDescriptionId()+".prefix", prefix);
    }

    /**
     * Builds the configuration key by joining a fixed namespace prefix and the option name with no
     * separator checks, so the caller passes the bare option name.
     */
    private void addConfig(String key, String name) {
        add("magmaticfireflies.configuration."+key, name);
    }
}
