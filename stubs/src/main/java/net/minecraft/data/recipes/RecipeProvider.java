// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeProvider (Runner collects the recipes and their unlock advancements).
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.BlockFamily;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public abstract class RecipeProvider {
    protected final RecipeOutput output;
    protected final HolderGetter<Item> items;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        this.output = output;
        this.items = registries.lookupOrThrow(Registries.ITEM);
    }

    protected abstract void buildRecipes();

    public ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return shaped(category, result, 1);
    }

    public ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    public ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) {
        return shapeless(category, result, 1);
    }

    public ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(items, category, result, count);
    }

    protected Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(item);
    }

    protected Criterion<InventoryChangeTrigger.TriggerInstance> has(TagKey<Item> tag) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(items, tag));
    }

    protected static String getHasName(ItemLike item) {
        return "has_" + getItemName(item);
    }

    protected static String getItemName(ItemLike item) {
        return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
    }

    protected void hangingSign(ItemLike sign, ItemLike planks) {
        shaped(RecipeCategory.DECORATIONS, sign, 6).group("hanging_sign").define('#', planks).define('X', Items.IRON_CHAIN)
                .pattern("X X").pattern("###").pattern("###").unlockedBy("has_stripped_logs", has(planks)).save(output);
    }

    /**
     * The enabled features are ignored in this stub; Minecraft's method skips variant blocks whose
     * required features are not enabled.
     */
    protected void generateRecipes(BlockFamily family, FeatureFlagSet enabledFeatures) {
        Block base = family.getBaseBlock();
        String unlockedBy = family.getRecipeUnlockedBy().orElse(getHasName(base));
        family.getVariants().forEach((variant, block) -> {
            RecipeBuilder<?> builder = switch (variant) {
                case BUTTON -> shapeless(RecipeCategory.REDSTONE, block).requires(base);
                case DOOR -> shaped(RecipeCategory.REDSTONE, block, 3).define('#', base).pattern("##").pattern("##").pattern("##");
                case FENCE -> shaped(RecipeCategory.DECORATIONS, block, 3).define('W', base).define('#', Items.STICK).pattern("W#W").pattern("W#W");
                case FENCE_GATE -> shaped(RecipeCategory.REDSTONE, block).define('#', Items.STICK).define('W', base).pattern("#W#").pattern("#W#");
                case PRESSURE_PLATE -> shaped(RecipeCategory.REDSTONE, block).define('#', base).pattern("##");
                case SIGN -> shaped(RecipeCategory.DECORATIONS, block, 3).define('#', base).define('X', Items.STICK).pattern("###").pattern("###").pattern(" X ");
                case SLAB -> shaped(RecipeCategory.BUILDING_BLOCKS, block, 6).define('#', base).pattern("###");
                case STAIRS -> shaped(RecipeCategory.BUILDING_BLOCKS, block, 4).define('#', base).pattern("#  ").pattern("## ").pattern("###");
                case TRAPDOOR -> shaped(RecipeCategory.REDSTONE, block, 2).define('#', base).pattern("###").pattern("###");
                case WALL_SIGN -> null;
            };
            if (builder == null) return;
            family.getRecipeGroupPrefix().ifPresent(prefix -> builder.group(prefix + "_" + variant.name().toLowerCase(java.util.Locale.ROOT)));
            builder.unlockedBy(unlockedBy, has(base)).save(output);
        });
    }

    public abstract static class Runner implements DataProvider {
        private final CompletableFuture<HolderLookup.Provider> registries;
        public final Map<ResourceKey<Recipe<?>>, Recipe<?>> recipes = new LinkedHashMap<>();
        public final Map<Identifier, AdvancementHolder> advancements = new LinkedHashMap<>();

        protected Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
            this.registries = registries;
        }

        protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

        @Override
        public CompletableFuture<?> run(CachedOutput output) {
            recipes.clear();
            advancements.clear();
            // Nothing is written to disk here: recipes and advancements only land in the public
            // maps, while Minecraft's Runner saves each one as a JSON file.
            return registries.thenAccept(lookup -> createRecipeProvider(lookup, (key, recipe, advancement) -> {
                if (recipes.put(key, recipe) != null) throw new IllegalStateException("Duplicate recipe " + key.identifier());
                if (advancement != null) advancements.put(advancement.id(), advancement);
            }).buildRecipes());
        }
    }
}
