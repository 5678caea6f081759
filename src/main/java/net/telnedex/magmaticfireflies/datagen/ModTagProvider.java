/*
 * Generates the mod's tag data during data generation. Five nested providers each fill tags for
 * one registry under the magmaticfireflies namespace: fluids, biomes, damage types, blocks and
 * items. Each one overrides addTags. Repeated tag(key) calls return the builder for that key, so
 * entries made directly and entries made through the helper methods pile up in the same tag. The
 * item provider receives the block provider's tag lookup so copy() can mirror block tags into item
 * tags. The forced entry type at the bottom lets an item tag point at a tag this class never fills
 * without failing the presence check when tags are written.
 */
package net.telnedex.magmaticfireflies.datagen;

import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import net.telnedex.magmaticfireflies.init.ModBiomes;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModDamageTypes;
import net.telnedex.magmaticfireflies.init.ModFluids;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.init.ModTags;
import net.telnedex.magmaticfireflies.integration.curios.ModCuriosDataProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.BiomeTagsProvider;
import net.minecraft.data.tags.DamageTypeTagsProvider;
import net.minecraft.data.tags.FluidTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagEntry;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.BlockTagCopyingItemTagProvider;
import net.neoforged.neoforge.common.data.BlockTagsProvider;

/**
 * Has no state or methods of its own apart from forcedTag; it only groups the providers and the
 * forced entry type they share.
 */
public class ModTagProvider {
    public static class Fluids extends FluidTagsProvider {
        public Fluids(PackOutput output, CompletableFuture<HolderLookup.Provider> provider) {
            // The namespace string is the mod id under which every provider here writes its tag
            // files; all five constructors pass the same literal.
            super(output, provider, "magmaticfireflies");
        }
        @Override
        protected void addTags(HolderLookup.Provider provider) {
            // Both the source and the flowing fluid are added, so a check against BOILING_WATER
            // matches either state of the liquid.
            tag(ModTags.Fluids.BOILING_WATER).add(ModFluids.BOILING_WATER_SOURCE.get());
            tag(ModTags.Fluids.BOILING_WATER).add(ModFluids.BOILING_WATER_FLOWING.get());
        }
    }
    public static class Biomes extends BiomeTagsProvider{
        public Biomes(PackOutput output, CompletableFuture<HolderLookup.Provider> provider) {
            super(output, provider, "magmaticfireflies");
        }
        @Override
        protected void addTags(HolderLookup.Provider provider) {
            // One biome gets five tags, mixing NeoForge common tags with the vanilla is_nether
            // tag, so code that queries either set recognises the forest as a hot, dry, densely
            // grown nether forest.
            tag(Tags.Biomes.IS_HOT_NETHER).add(ModBiomes.MAUVEINE_FOREST);
            tag(Tags.Biomes.IS_DRY_NETHER).add(ModBiomes.MAUVEINE_FOREST);
            tag(Tags.Biomes.IS_DENSE_VEGETATION_NETHER).add(ModBiomes.MAUVEINE_FOREST);
            tag(Tags.Biomes.IS_NETHER_FOREST).add(ModBiomes.MAUVEINE_FOREST);
            tag(BiomeTags.IS_NETHER).add(ModBiomes.MAUVEINE_FOREST);
        }
    }
    public static class DamageTypes extends DamageTypeTagsProvider {
        public DamageTypes(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
            super(output, lookupProvider, "magmaticfireflies");
        }

        @Override
        protected void addTags(HolderLookup.Provider provider) {
            // Only BOILING_WATER and FIREFLY_SUICIDE are tagged here. The first joins the fire,
            // wither-immune and environment tags, and the second joins only the explosion tag, so
            // checks keyed on those tags treat these damage types like their vanilla counterparts.
            tag(DamageTypeTags.IS_FIRE).add(ModDamageTypes.BOILING_WATER);
            tag(DamageTypeTags.WITHER_IMMUNE_TO).add(ModDamageTypes.BOILING_WATER);
            tag(Tags.DamageTypes.IS_ENVIRONMENT).add(ModDamageTypes.BOILING_WATER);
            tag(DamageTypeTags.IS_EXPLOSION).add(ModDamageTypes.FIREFLY_SUICIDE);
        }
    }
    public static class ModBlockTagsProvider extends BlockTagsProvider {
        public ModBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
            super(output, lookupProvider, "magmaticfireflies");
        }

        @Override
        protected void addTags(HolderLookup.Provider provider) {
            // The wart block gets a tool tag and a tier tag as separate entries; a block needs
            // both kinds for the tool and tier rules to apply.
            tag(BlockTags.MINEABLE_WITH_HOE).add(ModBlocks.PALISTROM_WART_BLOCK.get());
            tag(BlockTags.NEEDS_STONE_TOOL).add(ModBlocks.PALISTROM_WART_BLOCK.get());

            tag(BlockTags.NYLIUM).add(ModBlocks.MAUVEINE_NYLIUM.get());

            tag(BlockTags.OVERRIDES_MUSHROOM_LIGHT_REQUIREMENT).add(ModBlocks.MAUVEINE_NYLIUM.get());

            addPalistromToTag(BlockTags.NEEDS_STONE_TOOL);
            addPalistromToTag(BlockTags.MINEABLE_WITH_AXE);

            tag(ModTags.Blocks.TARTARN).add(ModBlocks.TARTARN_BLOCK.get());
            tag(ModTags.Blocks.TARTARN).add(ModBlocks.TARTARN_CLUSTER.get());
            tag(ModTags.Blocks.TARTARN).add(ModBlocks.SMALL_TARTARN_BUD.get());
            tag(ModTags.Blocks.TARTARN).add(ModBlocks.MEDIUM_TARTARN_BUD.get());
            tag(ModTags.Blocks.TARTARN).add(ModBlocks.LARGE_TARTARN_BUD.get());

            tag(BlockTags.NEEDS_DIAMOND_TOOL).addTag(ModTags.Blocks.TARTARN);
            tag(BlockTags.MINEABLE_WITH_PICKAXE).addTag(ModTags.Blocks.TARTARN);

            // The same five tarparz blocks go into the iron tier, the pickaxe tag and the mod's
            // TARPARZ_CLUSTER tag, so the cluster tag also holds the full block.
            addTarparzToTag(BlockTags.NEEDS_IRON_TOOL);
            addTarparzToTag(BlockTags.MINEABLE_WITH_PICKAXE);
            addTarparzToTag(ModTags.Blocks.TARPARZ_CLUSTER);
            // BUDDING_TARPARZ is not part of the helper's list; among the tool tags here it is
            // added only to MINEABLE_WITH_PICKAXE, with no tier tag.
            tag(BlockTags.MINEABLE_WITH_PICKAXE).add(ModBlocks.BUDDING_TARPARZ.get());

            tag(BlockTags.CLIMBABLE).add(ModBlocks.MAUVEINE_VINES.get());
            tag(BlockTags.CLIMBABLE).add(ModBlocks.MAUVEINE_VINES_PLANT.get());

            // Only the tartarn block is added as a beacon base; neither tarparz nor any other mod
            // block is.
            tag(BlockTags.BEACON_BASE_BLOCKS).add(ModBlocks.TARTARN_BLOCK.get());

            //Trees and forsts
            tag(BlockTags.SMALL_FLOWERS).add(ModBlocks.GOLDEN_MUSHROOM.get());
            tag(BlockTags.SMALL_FLOWERS).add(ModBlocks.PURPLE_MUSHROOM.get());
            tag(BlockTags.SMALL_FLOWERS).add(ModBlocks.INFERNO_WISTERA.get());

            tag(BlockTags.WOODEN_FENCES).add(ModBlocks.PALISTROM_FENCE.get());
            tag(BlockTags.FENCE_GATES).add(ModBlocks.PALISTROM_FENCE_GATE.get());
            tag(BlockTags.WOODEN_DOORS).add(ModBlocks.PALISTROM_DOOR.get());
            tag(BlockTags.WOODEN_TRAPDOORS).add(ModBlocks.PALISTROM_TRAPDOOR.get());
            tag(BlockTags.WOODEN_BUTTONS).add(ModBlocks.PALISTROM_BUTTON.get());
            tag(BlockTags.WOODEN_PRESSURE_PLATES).add(ModBlocks.PALISTROM_PRESSURE_PLATE.get());
            tag(BlockTags.WOODEN_SLABS).add(ModBlocks.PALISTROM_SLAB.get());
            tag(BlockTags.WOODEN_STAIRS).add(ModBlocks.PALISTROM_STAIR.get());
            tag(BlockTags.WART_BLOCKS).add(ModBlocks.PALISTROM_WART_BLOCK.get());

            // The four stem and hyphae variants, stripped or not, form one mod tag. LOGS then
            // includes it by reference, and the item provider copies it into an item tag.
            tag(ModTags.Blocks.PALISTROM_STEMS).add(ModBlocks.STRIPPED_PALISTROM_STEM.get());
            tag(ModTags.Blocks.PALISTROM_STEMS).add(ModBlocks.PALISTROM_STEM.get());
            tag(ModTags.Blocks.PALISTROM_STEMS).add(ModBlocks.PALISTROM_HYPHAE.get());
            tag(ModTags.Blocks.PALISTROM_STEMS).add(ModBlocks.STRIPPED_PALISTROM_HYPHAE.get());
            tag(BlockTags.LOGS).addTag(ModTags.Blocks.PALISTROM_STEMS);
            tag(BlockTags.PLANKS).add(ModBlocks.PALISTROM_PLANKS.get());

            tag(BlockTags.STANDING_SIGNS).add(ModBlocks.PALISTROM_STANDING_SIGN.get());
            tag(BlockTags.WALL_SIGNS).add(ModBlocks.PALISTROM_WALL_SIGN.get());
            tag(BlockTags.CEILING_HANGING_SIGNS).add(ModBlocks.PALISTROM_HANGING_SIGN.get());
            tag(BlockTags.WALL_HANGING_SIGNS).add(ModBlocks.PALISTROM_WALL_HANGING_SIGN.get());

            tag(ModTags.Blocks.SHELLS).add(ModBlocks.VERY_SMALL_MAGMATIC_SHELL.get());
            tag(ModTags.Blocks.SHELLS).add(ModBlocks.SMALL_MAGMATIC_SHELL.get());
            tag(ModTags.Blocks.SHELLS).add(ModBlocks.MEDIUM_MAGMATIC_SHELL.get());
            tag(ModTags.Blocks.SHELLS).add(ModBlocks.BIG_MAGMATIC_SHELL.get());

            // The full tarparz block and the budding block go into the crystal sound tag; the buds
            // and the cluster do not.
            tag(BlockTags.CRYSTAL_SOUND_BLOCKS).add(ModBlocks.TARPARZ_BLOCK.get());
            tag(BlockTags.CRYSTAL_SOUND_BLOCKS).add(ModBlocks.BUDDING_TARPARZ.get());

            tag(Tags.Blocks.FLOWERS_SMALL).add(ModBlocks.INFERNO_WISTERA.get());
        }

        /**
         * Adds every palistrom wood block to the given tag. It covers the stems, hyphae, planks,
         * the building shapes and all four sign kinds, but not the wart block.
         */
        private void addPalistromToTag(TagKey<Block> tag) {
            tag(tag).add(ModBlocks.PALISTROM_BUTTON.get());
            tag(tag).add(ModBlocks.PALISTROM_PRESSURE_PLATE.get());
            tag(tag).add(ModBlocks.PALISTROM_DOOR.get());
            tag(tag).add(ModBlocks.PALISTROM_TRAPDOOR.get());
            tag(tag).add(ModBlocks.PALISTROM_FENCE.get());
            tag(tag).add(ModBlocks.PALISTROM_FENCE_GATE.get());
            tag(tag).add(ModBlocks.PALISTROM_PLANKS.get());
            tag(tag).add(ModBlocks.PALISTROM_SLAB.get());
            tag(tag).add(ModBlocks.PALISTROM_STAIR.get());
            tag(tag).add(ModBlocks.PALISTROM_STEM.get());
            tag(tag).add(ModBlocks.STRIPPED_PALISTROM_STEM.get());
            tag(tag).add(ModBlocks.PALISTROM_HYPHAE.get());
            tag(tag).add(ModBlocks.STRIPPED_PALISTROM_HYPHAE.get());
            tag(tag).add(ModBlocks.PALISTROM_HANGING_SIGN.get());
            tag(tag).add(ModBlocks.PALISTROM_STANDING_SIGN.get());
            tag(tag).add(ModBlocks.PALISTROM_WALL_HANGING_SIGN.get());
            tag(tag).add(ModBlocks.PALISTROM_WALL_SIGN.get());
        }

        /**
         * Adds the full tarparz block, the cluster and the three bud sizes to the given tag. Used
         * for two tool tags and for TARPARZ_CLUSTER.
         */
        private void addTarparzToTag(TagKey<Block> tag){
            tag(tag).add(ModBlocks.TARPARZ_BLOCK.get());
            tag(tag).add(ModBlocks.TARPARZ_CLUSTER.get());
            tag(tag).add(ModBlocks.SMALL_TARPARZ_BUD.get());
            tag(tag).add(ModBlocks.MEDIUM_TARPARZ_BUD.get());
            tag(tag).add(ModBlocks.LARGE_TARPARZ_BUD.get());
        }
    }
    /**
     * Unlike the other providers, this one can copy block tags. Most item tags below are still
     * listed by hand, mirroring the block entries, and only SHELLS and PALISTROM_STEMS go through
     * copy().
     */
    public static class ModItemTagProvider extends BlockTagCopyingItemTagProvider {
        /**
         * The blockTags future is the block provider's finished tag lookup, which copy() reads to
         * mirror block tag contents into item tags.
         */
        public ModItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags) {
            super(output, lookupProvider, blockTags, "magmaticfireflies");
        }
        @Override
        protected void addTags(HolderLookup.Provider provider) {
            // The five armor pieces go into both the vanilla trimmable tag and the NeoForge
            // humanoid armor tag. The slot tags are then set one item each, with the tarparz
            // chestplate as the only tarparz piece.
            addArmor(ItemTags.TRIMMABLE_ARMOR);
            addArmor(Tags.Items.ARMORS_HUMANOID);

            tag(ItemTags.HEAD_ARMOR).add(ModItems.TARTARN_HELMET.asItem());
            tag(ItemTags.CHEST_ARMOR).add(ModItems.TARTARN_CHESTPLATE.asItem());
            tag(ItemTags.CHEST_ARMOR).add(ModItems.TARPARZ_CHESTPLATE.asItem());
            tag(ItemTags.LEG_ARMOR).add(ModItems.TARTARN_LEGGINGS.asItem());
            tag(ItemTags.FOOT_ARMOR).add(ModItems.TARTARN_BOOTS.asItem());


            tag(ItemTags.SWORDS).add(ModItems.PALISTROM_SWORD.asItem());
            tag(ItemTags.SWORDS).add(ModItems.TARTARN_SWORD.asItem());
            tag(ItemTags.SWORDS).add(ModItems.TARPARZ_SWORD.asItem());

            tag(ItemTags.PICKAXES).add(ModItems.PALISTROM_PICKAXE.asItem());
            tag(ItemTags.PICKAXES).add(ModItems.TARTARN_PICKAXE.asItem());
            tag(ItemTags.PICKAXES).add(ModItems.TARPARZ_PICKAXE.asItem());

            tag(ItemTags.AXES).add(ModItems.PALISTROM_AXE.asItem());
            tag(ItemTags.AXES).add(ModItems.TARTARN_AXE.asItem());

            tag(ItemTags.SHOVELS).add(ModItems.PALISTROM_SHOVEL.asItem());
            tag(ItemTags.SHOVELS).add(ModItems.TARTARN_SHOVEL.asItem());

            tag(ItemTags.HOES).add(ModItems.PALISTROM_HOE.asItem());
            tag(ItemTags.HOES).add(ModItems.TARTARN_HOE.asItem());

            // The three pickaxes are added to CLUSTER_MAX_HARVESTABLES, the vanilla tag of tools
            // that get the full drop from fully grown crystal clusters.
            tag(ItemTags.CLUSTER_MAX_HARVESTABLES).add(ModItems.PALISTROM_PICKAXE.asItem());
            tag(ItemTags.CLUSTER_MAX_HARVESTABLES).add(ModItems.TARTARN_PICKAXE.asItem());
            tag(ItemTags.CLUSTER_MAX_HARVESTABLES).add(ModItems.TARPARZ_PICKAXE.asItem());

            // Tagging the rod as both fishing-enchantable and durability-enchantable lets it take
            // fishing and durability enchantments.
            tag(ItemTags.FISHING_ENCHANTABLE).add(ModItems.TARPARZ_FISHING_ROD.asItem());
            tag(ItemTags.DURABILITY_ENCHANTABLE).add(ModItems.TARPARZ_FISHING_ROD.asItem());

            tag(ItemTags.SMALL_FLOWERS).add(ModBlocks.GOLDEN_MUSHROOM.asItem());
            tag(ItemTags.SMALL_FLOWERS).add(ModBlocks.PURPLE_MUSHROOM.asItem());
            tag(ItemTags.SMALL_FLOWERS).add(ModBlocks.INFERNO_WISTERA.asItem());

            tag(ItemTags.WOODEN_FENCES).add(ModBlocks.PALISTROM_FENCE.asItem());
            tag(ItemTags.FENCE_GATES).add(ModBlocks.PALISTROM_FENCE_GATE.asItem());
            tag(ItemTags.WOODEN_DOORS).add(ModBlocks.PALISTROM_DOOR.asItem());
            tag(ItemTags.WOODEN_TRAPDOORS).add(ModBlocks.PALISTROM_TRAPDOOR.asItem());
            tag(ItemTags.WOODEN_BUTTONS).add(ModBlocks.PALISTROM_BUTTON.asItem());
            tag(ItemTags.WOODEN_PRESSURE_PLATES).add(ModBlocks.PALISTROM_PRESSURE_PLATE.asItem());
            tag(ItemTags.WOODEN_SLABS).add(ModBlocks.PALISTROM_SLAB.asItem());
            tag(ItemTags.WOODEN_STAIRS).add(ModBlocks.PALISTROM_STAIR.asItem());
            tag(ItemTags.WART_BLOCKS).add(ModBlocks.PALISTROM_WART_BLOCK.asItem());

            tag(ItemTags.LOGS).addTag(ModTags.Items.PALISTROM_STEMS);
            tag(ItemTags.PLANKS).add(ModBlocks.PALISTROM_PLANKS.asItem());
            tag(ItemTags.SIGNS).add(ModBlocks.PALISTROM_STANDING_SIGN.asItem());
            tag(ItemTags.SIGNS).add(ModBlocks.PALISTROM_WALL_SIGN.asItem());
            tag(ItemTags.HANGING_SIGNS).add(ModBlocks.PALISTROM_HANGING_SIGN.asItem());
            tag(ItemTags.HANGING_SIGNS).add(ModBlocks.PALISTROM_WALL_HANGING_SIGN.asItem());

            tag(ModTags.Items.MAGMATIC_PEARLS).add(ModItems.TARPARZ_PEARL.get());
            tag(ModTags.Items.MAGMATIC_PEARLS).add(ModItems.TARTARN_PEARL.get());
            tag(ModTags.Items.MAGMATIC_PEARLS).add(ModItems.ASHY_PEARL.get());

            copy(ModTags.Blocks.SHELLS, ModTags.Items.SHELLS);

            copy(ModTags.Blocks.PALISTROM_STEMS, ModTags.Items.PALISTROM_STEMS);

            // The palistrom planks item tag is never filled in this class. A forced entry is used
            // so the repair tag can point at it without the missing-reference check failing the
            // data run.
            tag(ModTags.Items.PALISTROM_REPAIRABLE).add(forcedTag(ModTags.Items.PALISTROM_PLANKS));
            tag(ModTags.Items.TARPARZ_REPAIRABLE).add(ModItems.TARPARZ_SHARD.get());
            tag(ModTags.Items.TARTARN_REPAIRABLE).add(ModItems.TARTARN_INGOT.get());

            // The tartarn necklace is added through asItem() and the tarparz necklace through
            // get(); both calls give the Item that the tag builder expects.
            tag(ModTags.Items.FIREFLY_NECKLACES).add(ModItems.TARTARN_NECKLACE.asItem());
            tag(ModTags.Items.FIREFLY_NECKLACES).add(ModItems.TARPARZ_NECKLACE.get());


            tag(Tags.Items.MELEE_WEAPON_TOOLS).add(ModItems.PALISTROM_SWORD.asItem());
            tag(Tags.Items.MELEE_WEAPON_TOOLS).add(ModItems.TARPARZ_SWORD.get());
            tag(Tags.Items.MELEE_WEAPON_TOOLS).add(ModItems.TARTARN_SWORD.get());
            tag(Tags.Items.MELEE_WEAPON_TOOLS).add(ModItems.PALISTROM_AXE.get());
            tag(Tags.Items.MELEE_WEAPON_TOOLS).add(ModItems.TARTARN_AXE.get());

            tag(Tags.Items.FOODS_FRUIT).add(ModItems.RADIANT_BERRIES.asItem());

            tag(Tags.Items.TOOLS_FISHING_ROD).add(ModItems.TARPARZ_FISHING_ROD.asItem());

            // Passes this provider's tag accessor to the Curios integration, so its entries go
            // into the same item tag builders as the ones above.
            ModCuriosDataProvider.addTags(this::tag);
        }
        /**
         * Adds the four tartarn armor pieces and the tarparz chestplate to the given tag; called
         * for the trimmable and humanoid armor tags.
         */
        private void addArmor(TagKey<Item> key){
            tag(key).add(ModItems.TARTARN_BOOTS.get());
            tag(key).add(ModItems.TARTARN_CHESTPLATE.get());
            tag(key).add(ModItems.TARTARN_HELMET.get());
            tag(key).add(ModItems.TARTARN_LEGGINGS.get());
            tag(key).add(ModItems.TARPARZ_CHESTPLATE.get());
        }
    }

    /**
     * Builds a tag reference, not an element reference, from the key's location, using the entry
     * type below that always reports itself as present.
     */
    private static ForcedTagEntry forcedTag(TagKey<?> id) {
        return new ForcedTagEntry(id.location(), true);
    }
    // Tag entry that always passes the presence check, so it can reference tags defined outside this provider
    private static class ForcedTagEntry extends TagEntry {
        /**
         * Always passes true as the third argument, the required flag, so the entry stays
         * required; presence is then settled by the override below.
         */
        public ForcedTagEntry(Identifier id, boolean tag) {
            super(id, tag, true);
        }

        /**
         * Returns true whatever the predicates say. The referenced tag is never looked up at this
         * check, so a wrong id is not caught here.
         */
        @Override
        public boolean verifyIfPresent(Predicate<Identifier> idMatcher, Predicate<Identifier> tagMatcher) {
            return true;
        }
    }
}
