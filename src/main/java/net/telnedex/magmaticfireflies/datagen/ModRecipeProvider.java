/*
 * Defines the mod's crafting, smithing, smelting and blasting recipes for data generation. The
 * nested Runner receives the pack output and a future of registry lookups, and builds a
 * ModRecipeProvider through createRecipeProvider. buildRecipes then sends every recipe through the
 * inherited output, partly through private helpers that fix shared ingredients, groups and unlock
 * triggers. The static keys give recipes explicit ids, so that recipes with the same result item
 * do not collide on the default id taken from that item.
 */
package net.telnedex.magmaticfireflies.datagen;

import java.util.concurrent.CompletableFuture;

import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.telnedex.magmaticfireflies.init.ModTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

public class ModRecipeProvider extends RecipeProvider {

    /**
     * These keys are computed when the class loads: each one reads the item's registered name
     * through getItemName and uses it as the path in the magmaticfireflies namespace.
     */
    public static ResourceKey<Recipe<?>> PALISTROM_SWORD_RECIPE = createKey(getItemName(ModItems.PALISTROM_SWORD));
    public static ResourceKey<Recipe<?>> PALISTROM_AXE_RECIPE = createKey(getItemName(ModItems.PALISTROM_AXE));
    public static ResourceKey<Recipe<?>> PALISTROM_PICKAXE_RECIPE = createKey(getItemName(ModItems.PALISTROM_PICKAXE));
    public static ResourceKey<Recipe<?>> PALISTROM_SHOVEL_RECIPE = createKey(getItemName(ModItems.PALISTROM_SHOVEL));
    public static ResourceKey<Recipe<?>> PALISTROM_HOE_RECIPE = createKey(getItemName(ModItems.PALISTROM_HOE));

    /**
     * The "smithing_" prefix puts these upgrade recipes under ids of the form smithing_<item>,
     * apart from any id that equals the item's plain name.
     */
    public static ResourceKey<Recipe<?>> TARPARZ_SWORD_RECIPE = createKey("smithing_" + getItemName(ModItems.TARPARZ_SWORD));
    public static ResourceKey<Recipe<?>> TARPARZ_PICKAXE_RECIPE = createKey("smithing_" + getItemName(ModItems.TARPARZ_PICKAXE));
    public static ResourceKey<Recipe<?>> TARPARZ_CHESTPLATE_RECIPE = createKey("smithing_" + getItemName(ModItems.TARPARZ_CHESTPLATE));
    public static ResourceKey<Recipe<?>> TARPARZ_FISHING_ROD_RECIPE = createKey("smithing_" + getItemName(ModItems.TARPARZ_FISHING_ROD));

    public static ResourceKey<Recipe<?>> TARTARN_SWORD_RECIPE = createKey(getItemName(ModItems.TARTARN_SWORD));
    public static ResourceKey<Recipe<?>> TARTARN_AXE_RECIPE = createKey(getItemName(ModItems.TARTARN_AXE));
    public static ResourceKey<Recipe<?>> TARTARN_PICKAXE_RECIPE = createKey(getItemName(ModItems.TARTARN_PICKAXE));
    public static ResourceKey<Recipe<?>> TARTARN_SHOVEL_RECIPE = createKey(getItemName(ModItems.TARTARN_SHOVEL));
    public static ResourceKey<Recipe<?>> TARTARN_HOE_RECIPE = createKey(getItemName(ModItems.TARTARN_HOE));

    public static ResourceKey<Recipe<?>> TARTARN_HELMET_RECIPE = createKey(getItemName(ModItems.TARTARN_HELMET));
    public static ResourceKey<Recipe<?>> TARTARN_CHESTPLATE_RECIPE = createKey(getItemName(ModItems.TARTARN_CHESTPLATE));
    public static ResourceKey<Recipe<?>> TARTARN_LEGGINGS_RECIPE = createKey(getItemName(ModItems.TARTARN_LEGGINGS));
    public static ResourceKey<Recipe<?>> TARTARN_BOOTS_RECIPE = createKey(getItemName(ModItems.TARTARN_BOOTS));


    /**
     * Passed to necklaceMaking, which saves each necklace under its key instead of the default id.
     */
    public static ResourceKey<Recipe<?>> TARPARZ_NECKLACE_RECIPE = createKey(getItemName(ModItems.TARPARZ_NECKLACE));
    public static ResourceKey<Recipe<?>> TARTARN_NECKLACE_RECIPE = createKey(getItemName(ModItems.TARTARN_NECKLACE));

    /**
     * Both arguments go to RecipeProvider: the lookup backs the has(...) criteria, and the output
     * is where every save call below writes.
     */
    public ModRecipeProvider(HolderLookup.Provider holderLookup, RecipeOutput output) {
        super(holderLookup, output);
    }

    @Override
    protected void buildRecipes() {

        // Uses 2 shards, 1 tarparz block, 1 pearl and 5 netherrack (S B S / E P E / E E E). It is
        // saved without a key, so its id comes from the template item.
        shaped(RecipeCategory.MISC, ModItems.TARPARZ_SMITHING_TEMPLATE)
                .define('E', Blocks.NETHERRACK)
                .define('S', ModItems.TARPARZ_SHARD.get())
                .define('P', ModItems.TARPARZ_PEARL.get())
                .define('B', ModBlocks.TARPARZ_BLOCK.get())
                .pattern("SBS")
                .pattern("EPE")
                .pattern("EEE")
                .unlockedBy("has_tarparz_pearl", has(ModItems.TARPARZ_PEARL.get()))
                .save(this.output);

        // Both necklaces share the iron chain and differ only in the pearl, which also triggers
        // the recipe unlock.
        necklaceMaking(ModItems.TARPARZ_NECKLACE.get(), ModItems.TARPARZ_PEARL.get(), Items.IRON_CHAIN, TARPARZ_NECKLACE_RECIPE);
        necklaceMaking(ModItems.TARTARN_NECKLACE.get(), ModItems.TARTARN_PEARL.get(), Items.IRON_CHAIN, TARTARN_NECKLACE_RECIPE);
        // Four planks in a diamond with an empty centre. The resulting ring is the base ingredient
        // of every mushroomRing recipe at the end of this method.
        shaped(RecipeCategory.MISC, ModItems.PALISTROM_RING.get())
                .define('E', ModBlocks.PALISTROM_PLANKS.get())
                .pattern(" E ")
                .pattern("E E")
                .pattern(" E ")
                .unlockedBy(getHasName(ModBlocks.PALISTROM_PLANKS), has(ModBlocks.PALISTROM_PLANKS))
                .save(output);

        // Each call upgrades the first item into the second on a smithing table, using the tarparz
        // template and one tarparz shard added in smithing. The base can be any item, including
        // the tartarn chestplate and a vanilla fishing rod.
        smithing(ModItems.PALISTROM_SWORD.get(), ModItems.TARPARZ_SWORD.get(), RecipeCategory.COMBAT, TARPARZ_SWORD_RECIPE);
        smithing(ModItems.PALISTROM_PICKAXE.get(), ModItems.TARPARZ_PICKAXE.get(), RecipeCategory.TOOLS, TARPARZ_PICKAXE_RECIPE);
        smithing(ModItems.TARTARN_CHESTPLATE.get(), ModItems.TARPARZ_CHESTPLATE.get(), RecipeCategory.COMBAT, TARPARZ_CHESTPLATE_RECIPE);
        smithing(Items.FISHING_ROD.asItem(), ModItems.TARPARZ_FISHING_ROD.get(), RecipeCategory.TOOLS, TARPARZ_FISHING_ROD_RECIPE);

        // The pearl is the ingredient and the shard is the result: four pearls make one shard.
        // Together with the 2x2 block recipe below, one tarparz block therefore costs 16 pearls.
        combinePearls(ModItems.TARPARZ_PEARL.get(), ModItems.TARPARZ_SHARD.get());
        // Cooks a tartarn pearl into tartarn chunks. Along the chain below (4 chunks to 1 nugget,
        // 9 nuggets to 1 ingot), one ingot needs 36 pearls to be cooked.
        smeltPearls(ModItems.TARTARN_PEARL.get(), ModItems.TARTARN_CHUNKS.get());


        // A one-column pattern matches in any column of the grid. Asymmetric tool patterns such as
        // the axe also match when mirrored, because shaped recipes accept horizontal mirroring.
        shaped(RecipeCategory.TOOLS, ModItems.PALISTROM_SWORD)
                .define('#', ModBlocks.PALISTROM_PLANKS)
                .define('S', Items.BLAZE_ROD)
                .pattern("#")
                .pattern("#")
                .pattern("S")
                .unlockedBy(getHasName(ModBlocks.PALISTROM_PLANKS), has(ModBlocks.PALISTROM_PLANKS))
                .save(output, PALISTROM_SWORD_RECIPE);

        shaped(RecipeCategory.TOOLS, ModItems.PALISTROM_AXE.get())
                .define('#', ModBlocks.PALISTROM_PLANKS)
                .define('S', Items.BLAZE_ROD)
                .pattern("##")
                .pattern("#S")
                .pattern(" S")
                .unlockedBy(getHasName(ModBlocks.PALISTROM_PLANKS), has(ModBlocks.PALISTROM_PLANKS))
                .save(output, PALISTROM_AXE_RECIPE);

        shaped(RecipeCategory.TOOLS, ModItems.PALISTROM_PICKAXE.get())
                .define('#', ModBlocks.PALISTROM_PLANKS)
                .define('S', Items.BLAZE_ROD)
                .pattern("###")
                .pattern(" S ")
                .pattern(" S ")
                .unlockedBy(getHasName(ModBlocks.PALISTROM_PLANKS), has(ModBlocks.PALISTROM_PLANKS))
                .save(output, PALISTROM_PICKAXE_RECIPE);

        shaped(RecipeCategory.TOOLS, ModItems.PALISTROM_HOE.get())
                .define('#', ModBlocks.PALISTROM_PLANKS)
                .define('S', Items.BLAZE_ROD)
                .pattern("##")
                .pattern(" S")
                .pattern(" S")
                .unlockedBy(getHasName(ModBlocks.PALISTROM_PLANKS), has(ModBlocks.PALISTROM_PLANKS))
                .save(output, PALISTROM_HOE_RECIPE);

        shaped(RecipeCategory.TOOLS, ModItems.PALISTROM_SHOVEL.get())
                .define('#', ModBlocks.PALISTROM_PLANKS)
                .define('S', Items.BLAZE_ROD)
                .pattern("#")
                .pattern("S")
                .pattern("S")
                .unlockedBy(getHasName(ModBlocks.PALISTROM_PLANKS), has(ModBlocks.PALISTROM_PLANKS))
                .save(output, PALISTROM_SHOVEL_RECIPE);
        // Nine ingots make one block. It is saved with the default id, taken from the block.
        shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.TARTARN_BLOCK)
                .define('#', ModItems.TARTARN_INGOT)
                .unlockedBy("has_tartarn_ingot", has(ModItems.TARTARN_INGOT))
                .pattern("###")
                .pattern("###")
                .pattern("###")
                .save(output);

        // The ingot has two recipes (from nuggets here, from the block below), so each needs its
        // own key. Two saves under the same id make the provider fail on the duplicate.
        shaped(RecipeCategory.MISC, ModItems.TARTARN_INGOT)
                .define('#', ModItems.TARTARN_NUGGET)
                .unlockedBy("has_tartarn_nugget", has(ModItems.TARTARN_NUGGET))
                .pattern("###")
                .pattern("###")
                .pattern("###")
                .save(output, createKey("tartarn_ingot_from_nugget"));


        // Reverses the block recipe above: one block back into 9 ingots.
        shapeless(RecipeCategory.MISC, ModItems.TARTARN_INGOT, 9)
                .requires(ModBlocks.TARTARN_BLOCK)
                .unlockedBy("has_tartarn_block", has(ModBlocks.TARTARN_BLOCK))
                .save(output, createKey("tartarn_ingot_from_block"));


        // Reverses the nugget-to-ingot recipe: one ingot into 9 nuggets. The explicit key keeps it
        // apart from the chunks-to-nugget recipe, which has the same result.
        shapeless(RecipeCategory.MISC, ModItems.TARTARN_NUGGET, 9)
                .requires(ModItems.TARTARN_INGOT)
                .unlockedBy("has_tartarn_ingot", has(ModItems.TARTARN_INGOT))
                .save(output, createKey("tartarn_nugget_from_ingot"));

        // A 2x2 pattern, so it also fits the player's inventory crafting grid.
        shaped(RecipeCategory.MISC, ModItems.TARTARN_NUGGET)
                .define('#', ModItems.TARTARN_CHUNKS)
                .unlockedBy("has_tartarn_chunks", has(ModItems.TARTARN_CHUNKS))
                .pattern("##")
                .pattern("##")
                .save(output, createKey("tartarn_nugget_from_chunks"));

        shaped(RecipeCategory.MISC, ModBlocks.TARPARZ_BLOCK)
                .define('#', ModItems.TARPARZ_SHARD)
                .unlockedBy("has_tarparz_shard", has(ModItems.TARPARZ_SHARD))
                .pattern("##")
                .pattern("##")
                .save(output);

        // A second recipe for the vanilla spyglass, with the shard in place of amethyst. The
        // explicit key puts it under its own id in the mod namespace.
        shaped(RecipeCategory.MISC, Items.SPYGLASS)
                .define('#', ModItems.TARPARZ_SHARD)
                .define('X', Items.COPPER_INGOT)
                .unlockedBy("has_tarparz_shard", has(ModItems.TARPARZ_SHARD))
                .pattern(" # ")
                .pattern(" X ")
                .pattern(" X ")
                .save(output, createKey("spyglass_with_tarparz_shard"));


        // Four shards around one glass block yield 2 tinted tarparz glass.
        shaped(RecipeCategory.MISC, ModBlocks.TINTED_TARPARZ_GLASS, 2)
                .define('#', ModItems.TARPARZ_SHARD)
                .define('X', Items.GLASS)
                .unlockedBy("has_tarparz_shard", has(ModItems.TARPARZ_SHARD))
                .pattern(" # ")
                .pattern("#X#")
                .pattern(" # ")
                .save(output);

        // Generates the standard recipes for whatever variants ModBlockFamilies declares in this
        // family, for the vanilla feature set.
        generateRecipes(ModBlockFamilies.PALISTROM_BLOCK_FAMILY, FeatureFlagSet.of(FeatureFlags.VANILLA));

        // Builds the hanging sign recipe through the inherited helper, with the stripped stem as
        // its wood input.
        hangingSign(ModItems.HANGING_PALISTROM_SIGN, ModBlocks.STRIPPED_PALISTROM_STEM);

        // Any item in the stems tag gives 4 planks. The "planks" group places it with the other
        // plank recipes in the recipe book.
        shapeless(RecipeCategory.BUILDING_BLOCKS, ModBlocks.PALISTROM_PLANKS, 4).group("planks")
                .requires(ModTags.Items.PALISTROM_STEMS)
                .unlockedBy("has_palistrom_stem", has(ModTags.Items.PALISTROM_STEMS))
                .save(output);


        // Costs 5 ingots. Chestplate, leggings and boots below cost 8, 7 and 4. Each is saved
        // under its public key.
        shaped(RecipeCategory.COMBAT, ModItems.TARTARN_HELMET)
                .define('#', ModItems.TARTARN_INGOT)
                .pattern("###")
                .pattern("# #")
                .unlockedBy("has_tartarn", has(ModItems.TARTARN_INGOT))
                .save(output, TARTARN_HELMET_RECIPE);

        shaped(RecipeCategory.COMBAT, ModItems.TARTARN_CHESTPLATE)
                .define('#', ModItems.TARTARN_INGOT)
                .pattern("# #")
                .pattern("###")
                .pattern("###")
                .unlockedBy("has_tartarn", has(ModItems.TARTARN_INGOT))
                .save(output, TARTARN_CHESTPLATE_RECIPE);

        shaped(RecipeCategory.COMBAT, ModItems.TARTARN_LEGGINGS)
                .define('#', ModItems.TARTARN_INGOT)
                .pattern("###")
                .pattern("# #")
                .pattern("# #")
                .unlockedBy("has_tartarn", has(ModItems.TARTARN_INGOT))
                .save(output, TARTARN_LEGGINGS_RECIPE);

        shaped(RecipeCategory.COMBAT, ModItems.TARTARN_BOOTS)
                .define('#', ModItems.TARTARN_INGOT)
                .pattern("# #")
                .pattern("# #")
                .unlockedBy("has_tartarn", has(ModItems.TARTARN_INGOT))
                .save(output, TARTARN_BOOTS_RECIPE);

        // The tartarn tools use a lowercase 's' for the blaze rod. Pattern keys are
        // case-sensitive, so it must match the define call exactly.
        shaped(RecipeCategory.COMBAT, ModItems.TARTARN_SWORD)
                .define('#', ModItems.TARTARN_INGOT)
                .define('s', Items.BLAZE_ROD)
                .pattern("#")
                .pattern("#")
                .pattern("s")
                .unlockedBy("has_tartarn", has(ModItems.TARTARN_INGOT))
                .save(output, TARTARN_SWORD_RECIPE);

        shaped(RecipeCategory.TOOLS, ModItems.TARTARN_PICKAXE)
                .define('#', ModItems.TARTARN_INGOT)
                .define('s', Items.BLAZE_ROD)
                .pattern("###")
                .pattern(" s ")
                .pattern(" s ")
                .unlockedBy("has_tartarn", has(ModItems.TARTARN_INGOT))
                .save(output, TARTARN_PICKAXE_RECIPE);

        shaped(RecipeCategory.TOOLS, ModItems.TARTARN_AXE)
                .define('#', ModItems.TARTARN_INGOT)
                .define('s', Items.BLAZE_ROD)
                .pattern("##")
                .pattern("#s")
                .pattern(" s")
                .unlockedBy("has_tartarn", has(ModItems.TARTARN_INGOT))
                .save(output, TARTARN_AXE_RECIPE);

        shaped(RecipeCategory.TOOLS, ModItems.TARTARN_SHOVEL)
                .define('#', ModItems.TARTARN_INGOT)
                .define('s', Items.BLAZE_ROD)
                .pattern("#")
                .pattern("s")
                .pattern("s")
                .unlockedBy("has_tartarn", has(ModItems.TARTARN_INGOT))
                .save(output, TARTARN_SHOVEL_RECIPE);

        shaped(RecipeCategory.TOOLS, ModItems.TARTARN_HOE)
                .define('#', ModItems.TARTARN_INGOT)
                .define('s', Items.BLAZE_ROD)
                .pattern("##")
                .pattern(" s")
                .pattern(" s")
                .unlockedBy("has_tartarn", has(ModItems.TARTARN_INGOT))
                .save(output, TARTARN_HOE_RECIPE);

        // Each ring is the palistrom ring with one mushroom placed above it.
        mushroomRing(ModBlocks.GOLDEN_MUSHROOM, ModItems.GOLDEN_MUSHROOM_RING);
        mushroomRing(ModBlocks.PURPLE_MUSHROOM, ModItems.PURPLE_MUSHROOM_RING);
    }

    /**
     * Wraps a smithing transform with the tarparz template and the tarparz shard fixed. Only the
     * base, the result, the category and the key vary. The recipe unlocks once the player holds
     * the base item.
     */
    private void smithing(ItemLike base, Item result, RecipeCategory category, ResourceKey<Recipe<?>> key) {
        SmithingTransformRecipeBuilder.smithing(
                        Ingredient.of(ModItems.TARPARZ_SMITHING_TEMPLATE.get()),
                        Ingredient.of(base),
                        Ingredient.of(ModItems.TARPARZ_SHARD.get()),
                        category,
                        result
                ).unlocks(getHasName(base), has(base))
                .save(this.output, key);
    }

    /**
     * Two chains on top and the special item under the left chain. The 2x2 pattern fits the
     * inventory grid and also matches mirrored. The shared group puts all necklaces in one
     * recipe-book entry, and holding the special item unlocks it.
     */
    private void necklaceMaking(ItemLike pResult, ItemLike pSpecial, ItemLike pChain, ResourceKey<Recipe<?>> key) {
        shaped(RecipeCategory.MISC, pResult)
                .define('A', pChain)
                .define('#', pSpecial)
                .pattern("AA")
                .pattern("# ")
                .group("magmaticfireflies:necklace")
                .unlockedBy(getHasName(pSpecial), has(pSpecial))
                .save(this.output, key);
    }

    /**
     * Four of the first argument in a 2x2 square make one of the second. The parameter named
     * pPearls is the ingredient, and pResult is the output.
     */
    private void combinePearls(ItemLike pPearls, ItemLike pResult) {
        shaped(RecipeCategory.MISC, pResult)
                .define('A', pPearls)
                .pattern("AA")
                .pattern("AA")
                .group("magmaticfireflies:magmatic_pearls")
                .unlockedBy(getHasName(pPearls), has(pPearls))
                .save(this.output);
    }

    /**
     * Registers a furnace recipe at 200 ticks and a blast furnace recipe at 150 ticks, each giving
     * 0.3 experience. Their keys differ only in "_smelting_" versus "_blasting_", so both can be
     * saved for the same result.
     */
    private void smeltPearls(ItemLike pPearls, ItemLike pResult) {
        SimpleCookingRecipeBuilder.smelting(Ingredient.of(pPearls), RecipeCategory.MISC, CookingBookCategory.MISC, pResult, 0.3F, 200)
                .group("magmaticfireflies:pearls")
                .unlockedBy(getHasName(pPearls), has(pPearls))
                .save(this.output, createKey(getItemName(pResult) + "_smelting_" + getItemName(pPearls)));

        SimpleCookingRecipeBuilder.blasting(Ingredient.of(pPearls), RecipeCategory.MISC, CookingBookCategory.MISC, pResult, 0.3F, 150)
                .group("magmaticfireflies:pearls")
                .unlockedBy(getHasName(pPearls), has(pPearls))
                .save(this.output, createKey(getItemName(pResult) + "_blasting_" + getItemName(pPearls)));
    }

    /**
     * Places the mushroom directly above the palistrom ring in a one-column pattern, so it fits in
     * any column of the grid.
     */
    private void mushroomRing(ItemLike pMushroom, ItemLike pResult) {
        shaped(RecipeCategory.MISC, pResult)
                .define('E', ModItems.PALISTROM_RING.get())
                .define('M', pMushroom)
                .pattern("M")
                .pattern("E")
                .group("magmaticfireflies:mushroom_ring")
                .unlockedBy(getHasName(pMushroom), has(pMushroom))
                .save(this.output);
    }

    /**
     * Puts every explicit key in the magmaticfireflies namespace, under the recipe registry.
     */
    private static ResourceKey<Recipe<?>> createKey(String name) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("magmaticfireflies", name));
    }

    /**
     * The data generator runs this Runner. It hands over the pack output and the registry future,
     * and the inherited run logic then calls createRecipeProvider with the resolved lookup.
     */
    public static class Runner extends RecipeProvider.Runner {
        protected Runner(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registries) {
            super(packOutput, registries);
        }

        @Override
        protected RecipeProvider createRecipeProvider(HolderLookup.Provider provider, RecipeOutput recipeOutput) {
            return new ModRecipeProvider(provider, recipeOutput);
        }

        @Override
        public String getName() {
            // The name this provider reports to the data generator.
            return "magmaticfireflies Recipies";
        }
    }
}
