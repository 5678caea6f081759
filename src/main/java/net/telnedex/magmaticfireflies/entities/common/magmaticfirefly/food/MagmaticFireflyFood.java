/*
 * Holds the table of items that fireflies accept as food, keyed by input item, and fills it in
 * bootstrap. bootstrap empties both collections first and then registers each recipe through
 * registerRecipe. That method rejects a second recipe for the same item, so each item maps to at
 * most one recipe. Recipes limited to certain variants build their HolderSet from variants that
 * already have holders, so bootstrap has to run after the variant registry has been populated and
 * addHolder has been called. getFood looks up a stack by its item alone, ignoring its count and
 * components.
 */
package net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyVariant;
import net.telnedex.magmaticfireflies.init.MagmaticFireflyVariants;
import net.telnedex.magmaticfireflies.init.ModBlocks;
import net.telnedex.magmaticfireflies.init.ModItems;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;

import org.jetbrains.annotations.Nullable;

public class MagmaticFireflyFood {

    /**
     * Keeps registration order for listing; FOOD_MAP holds the same recipes indexed by input item
     * for lookup.
     */
    private static final List<MagmaticFireflyFoodRecipe> ALL_RECIPES = new ArrayList<>();
    private static final Map<Item, MagmaticFireflyFoodRecipe> FOOD_MAP = new HashMap<>();

    @Nullable
    public static MagmaticFireflyFoodRecipe getFood(ItemStack stack){
        return FOOD_MAP.get(stack.getItem());
    }

    public static List<MagmaticFireflyFoodRecipe> getAllRecipes(){
        // Returns an unmodifiable snapshot, so callers cannot change the list and later
        // registrations do not show up in it.
        return ALL_RECIPES.stream().toList();
    }

    /**
     * Duplicates are detected by input item, the same key that recipe equality uses, and they
     * throw IllegalStateException.
     */
    public static void registerRecipe(MagmaticFireflyFoodRecipe recipe){
        var prev = FOOD_MAP.put(recipe.input(), recipe);
        if (prev != null){
            throw new IllegalStateException("Duplicate Firefly Food");
        }
        ALL_RECIPES.add(recipe);
    }

    public static void bootstrap(Registry<MagmaticFireflyVariant> registry){
        // Clearing first lets bootstrap run again without the duplicate check firing on recipes
        // from an earlier run.
        ALL_RECIPES.clear();
        FOOD_MAP.clear();
        // food() expects noConsume to have been called already; otherwise it logs an error. The
        // item is instead handed to the firefly through useItemStack.
        registerRecipe(MagmaticFireflyFoodRecipe.of(Items.GOLDEN_APPLE)
                .noLove()
                .noConsume()
                .food(0xFFFFE312)
        );
        registerRecipe(MagmaticFireflyFoodRecipe.of(Items.CHORUS_FRUIT)
                .noLove()
                .noConsume()
                .food(0xFF774A97)
        );
        // normal recipes keep the default consume and love settings, so feeding heals 1, sets the
        // colour and shrinks the stack by one.
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModBlocks.PALISTROM_FUNGUS)
                .normal(0xFFFFC621)
        );
        registerRecipe(MagmaticFireflyFoodRecipe.of(Items.CRIMSON_FUNGUS)
                .normal(0xFFC63439)
        );
        registerRecipe(MagmaticFireflyFoodRecipe.of(Items.WARPED_FUNGUS)
                .normal(0xFF14B485)
        );
        //MAGMATIC SHELLS
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModBlocks.VERY_SMALL_MAGMATIC_SHELL)
                .normal(0xFF736D6D)
        );
        // The larger shells only differ from the smallest one in not causing love.
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModBlocks.SMALL_MAGMATIC_SHELL)
                .noLove()
                .normal(0xFF736D6D)
        );
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModBlocks.MEDIUM_MAGMATIC_SHELL)
                .noLove()
                .normal(0xFF736D6D)
        );
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModBlocks.BIG_MAGMATIC_SHELL)
                .noLove()
                .normal(0xFF736D6D)
        );
        //MUSHROOMS
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModBlocks.GOLDEN_MUSHROOM)
                .setPossibleVariants(createSet(registry, MagmaticFireflyVariants.CRIMSON.get(), MagmaticFireflyVariants.PALISTROM.get()))
                .normal(0xFFFFE312)
        );
        // Each mushroom recipe is limited to two variants through createSet. The purple one
        // applies 60 ticks of invisibility instead of healing.
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModBlocks.PURPLE_MUSHROOM)
                .setPossibleVariants(createSet(registry, MagmaticFireflyVariants.WARPED.get(), MagmaticFireflyVariants.MAUVEINE.get()))
                .addEffect(0xFF774A97, new MobEffectInstance(MobEffects.INVISIBILITY, 60))
        );
        //MUSHROOM RINGS
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModItems.GOLDEN_MUSHROOM_RING)
                .setResult(ModItems.PALISTROM_RING.asItem()::getDefaultInstance, ModItems.PALISTROM_RING)
                .setPossibleVariants(createSet(registry, MagmaticFireflyVariants.CRIMSON.get(), MagmaticFireflyVariants.PALISTROM.get()))
                .noConsume()
                .normal(0xFFFFE312)
        );
        // The rings and the warped fungus on a stick are not consumed. Their returned stack is
        // turned into the setResult item, so a golden ring comes back as a palistrom ring and the
        // stick comes back as a fishing rod.
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModItems.PURPLE_MUSHROOM_RING)
                .setResult(ModItems.PALISTROM_RING.asItem()::getDefaultInstance, ModItems.PALISTROM_RING)
                .setPossibleVariants(createSet(registry, MagmaticFireflyVariants.WARPED.get(), MagmaticFireflyVariants.MAUVEINE.get()))
                .noConsume()
                .addEffect(0xFF774A97, new MobEffectInstance(MobEffects.INVISIBILITY, 60))
        );
        //WARPED FUNGUS ON A STICK
        registerRecipe(MagmaticFireflyFoodRecipe.of(Items.WARPED_FUNGUS_ON_A_STICK)
                .setResult(Items.FISHING_ROD::getDefaultInstance, Items.FISHING_ROD)
                .noConsume()
                .normal(0xFF14B485)
        );
        // Wither rose keeps consume on, so one rose is used up per feeding while 20 ticks of
        // wither are applied.
        registerRecipe(MagmaticFireflyFoodRecipe.of(Items.WITHER_ROSE)
                .noLove()
                .addEffect(0xFF121212, new MobEffectInstance(MobEffects.WITHER,20))
        );
        //POTIONS
        registerRecipe(MagmaticFireflyFoodRecipe.of(Items.POTION)
                .noConsume()
                .noLove()
                .build((stack, firefly)->{
                    // The firefly's colour changes only when the potion has a contents component;
                    // the stack is then passed on through useItemStack.
                    Optional.ofNullable(stack.get(DataComponents.POTION_CONTENTS))
                            .map(PotionContents::getColor)
                            .ifPresent(firefly::setColor);
                    return firefly.useItemStack(stack);
                })
        );
        //INFERNO WISTERIA
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModBlocks.INFERNO_WISTERA)
                .noConsume()
                .noLove()
                .build((stack, firefly)->{
                    // Consume is off, so this body shrinks the stack itself, removing exactly one
                    // item.
                    firefly.setPowered(true);
                    firefly.setColor(0xFFC4061C);
                    stack.shrink(1);
                    return stack;
                })
        );
        //ASHY PEARL -> 250 Ticks
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModItems.ASHY_PEARL)
                .setPossibleVariants(createSet(registry, MagmaticFireflyVariants.ASHY.get(), MagmaticFireflyVariants.PALISTROM.get(),MagmaticFireflyVariants.MAUVEINE.get()))
                .setResult(ModItems.FOSSILIZED_MAGMATIC_FIREFLY.asItem()::getDefaultInstance, null)
                .setDuration(250)
                .noLove()
                .noConsume()
                .build((stack, firefly)->{
                    // The 250 here and the one in setDuration are separate literals, so changing
                    // one leaves the other alone. With a null transmute, the result supplier is
                    // recorded but the stack is not converted.
                    stack.shrink(1);
                    firefly.startFossilization(250);
                    return stack;
                })
        );
        //RADIANT BERRIES
        registerRecipe(MagmaticFireflyFoodRecipe.of(ModItems.RADIANT_BERRIES)
                .noLove()
                .noConsume()
                .build((stack, firefly)->{
                    // The colour is always set, but healing and using up a berry happen only when
                    // increaseSize reports success; otherwise the stack comes back untouched.
                    firefly.setColor(0xFFFFE312);
                    if (firefly.increaseSize()){
                        firefly.heal(1);
                        stack.shrink(1);
                    }
                    return stack;
                })
        );
    }

    private static HolderSet<MagmaticFireflyVariant> createSet(Registry<MagmaticFireflyVariant> registry, MagmaticFireflyVariant... variants){
        // Variants without a holder are dropped. If none are left, the recipe constructor throws
        // because the set is empty.
        return HolderSet.direct(Arrays.stream(variants).map(variant-> variant.asHolder().orElse(null)).filter(Objects::nonNull).toList());
    }
}
