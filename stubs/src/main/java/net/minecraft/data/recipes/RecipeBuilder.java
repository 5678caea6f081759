// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeBuilder (result, group and unlock criteria; saves recipe + unlock advancement).
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeBuilder<B extends RecipeBuilder<B>> {
    protected final RecipeCategory category;
    protected final Item result;
    protected final int count;
    protected final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    protected String group = "";

    protected RecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.asItem();
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    public B unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B group(String group) {
        this.group = group;
        return (B) this;
    }

    protected ItemStack resultStack() {
        return new ItemStack(result, count);
    }

    protected abstract Recipe<?> build();

    public void save(RecipeOutput output) {
        save(output, ResourceKey.create(Registries.RECIPE, BuiltInRegistries.ITEM.getKey(result)));
    }

    public void save(RecipeOutput output, ResourceKey<Recipe<?>> key) {
        // Only the given criteria are added here; Minecraft's builders also add a has_the_recipe
        // criterion and a recipe reward, and throw when no unlock criterion was given.
        Advancement.Builder unlock = Advancement.Builder.advancement().requirements(AdvancementRequirements.Strategy.OR);
        criteria.forEach(unlock::addCriterion);
        output.accept(key, build(), unlock.build(key.identifier().withPrefix("recipes/" + category.getFolderName() + "/")));
    }
}
