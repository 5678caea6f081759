/*
 * Describes one firefly food: its input item, an optional result stack, a duration, whether it
 * causes love, an optional set of allowed variants, and the effect run when it is fed. The builder
 * wraps the effect in layers: the caller's body first, then a transmutation into another item,
 * then consuming one item. Calling apply on the recipe runs the whole chain on the stack and
 * returns the stack to hand back. Two recipes are equal exactly when their input items match,
 * which mirrors how the food table indexes recipes.
 */
package net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.food;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.telnedex.magmaticfireflies.MagmaticFireflies;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyAccess;
import net.telnedex.magmaticfireflies.entities.common.magmaticfirefly.MagmaticFireflyVariant;
import net.telnedex.magmaticfireflies.init.MagmaticFireflyVariants;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MagmaticFireflyFoodRecipe {

    /**
     * Format string that expects one argument inserted before ".magmatic_firefly_food".
     */
    public static final String RECIPE_CATEGORY_LANG = "recipe_category.%s.magmatic_firefly_food";

    private final Item input;
    @Nullable
    private final Supplier<ItemStack> result;
    private final int duration;
    private final boolean causeLove;
    @Nullable
    private final HolderSet<MagmaticFireflyVariant> possibleVariants;
    /**
     * Already wrapped by the builder, so transmutation and consumption are part of this value.
     */
    private final Effect effect;

    public MagmaticFireflyFoodRecipe(Item input, @Nullable Supplier<ItemStack> result, int duration, boolean causeLove, @Nullable HolderSet<MagmaticFireflyVariant> possibleVariants, Effect effect) {
        this.input = input;
        this.result = result;
        this.duration = duration;
        this.causeLove = causeLove;
        this.possibleVariants = possibleVariants;
        this.effect = effect;
        // A null set means every variant is allowed, while an empty set would match none and is
        // rejected.
        if (possibleVariants != null && possibleVariants.size() == 0){
            throw new IllegalArgumentException("Possible Variants cannot be empty");
        }
    }

    @NotNull
    public List<MagmaticFireflyVariant> possibleVariants() {
        // A null set is expanded into the full variant list at call time instead of being stored.
        return this.possibleVariants == null ? getAllVariants() : this.possibleVariants.stream().map(Holder::value).toList();
    }

    public boolean isForVariant(MagmaticFireflyVariant variant){
        if (this.possibleVariants == null){
            return true;
        }
        // A variant without a holder cannot be matched against the set, so it logs a warning and
        // counts as not allowed.
        var holder = variant.asHolder();
        if(holder.isEmpty()){
            MagmaticFireflies.ERROR_HANDLER.warn("Holder is Empty");
            return false;
        }
        return this.possibleVariants.contains(holder.orElseThrow());
    }

    public Item input() {
        return this.input;
    }

    @Nullable
    public ItemStack result() {
        // Calls the supplier each time, so every call builds a new stack.
        if (this.result == null){
            return null;
        }
        return this.result.get();
    }

    public int duration() {
        return this.duration;
    }

    public boolean causesLove() {
        return this.causeLove;
    }

    public ItemStack apply(ItemStack stack, MagmaticFireflyAccess firefly){
        return this.effect.apply(stack, firefly);
    }

    public static Builder of(ItemLike input){
        return new Builder(input.asItem());
    }

    public static class Builder{
        private final Item input;
        @Nullable
        private Supplier<ItemStack> result = null;
        /**
         * Stays -1 unless setDuration is called.
         */
        private int duration = -1;
        private boolean causeLove = true;
        @Nullable
        private ItemLike transmute = null;
        @Nullable
        private HolderSet<MagmaticFireflyVariant> possibleVariants = null;
        private boolean consume = true;

        public Builder(Item input){
            this.input = input;
        }

        /**
         * The supplier only feeds result(); the transmute item is what actually changes the stack
         * that apply returns.
         */
        public Builder setResult(@Nullable Supplier<ItemStack> result, @Nullable ItemLike transmute){
            this.result = result;
            this.transmute = transmute;
            return this;
        }

        public Builder setDuration(int duration){
            this.duration = duration;
            return this;
        }

        /**
         * Null means no restriction, which the recipe treats as all variants.
         */
        public Builder setAllVariants(){
            this.possibleVariants = null;
            return this;
        }

        public Builder setPossibleVariants(HolderSet<MagmaticFireflyVariant> possibleVariants){
            this.possibleVariants = possibleVariants;
            return this;
        }

        public Builder noConsume(){
            this.consume = false;
            return this;
        }

        public Builder setCauseLove(boolean causeLove){
            this.causeLove = causeLove;
            return this;
        }

        public Builder noLove(){
            return this.setCauseLove(false);
        }

        public MagmaticFireflyFoodRecipe normal(int color){
            //heals 1 and sets the color
            return this.build((stack,firefly)->{
                firefly.heal(1);
                firefly.setColor(color);
                return stack;
            });
        }

        /**
         * Applies the same effect instance on every feeding instead of a new one each time.
         */
        public MagmaticFireflyFoodRecipe addEffect(int color, MobEffectInstance effectInstance){
            return this.build((stack,firefly)->{
                firefly.addEffect(effectInstance);
                firefly.setColor(color);
                return stack;
            });
        }

        /**
         * Logs an error but still builds when consume is on, in which case useItemStack runs first
         * and ConsumeEffect then shrinks the stack it returns.
         */
        public MagmaticFireflyFoodRecipe food(int color){
            if (this.consume){
                MagmaticFireflies.ERROR_HANDLER.error("MagmaticFireflyFoodRecipe with consume");
            }
            return this.build((stack,firefly)->{
                firefly.setColor(color);
                return firefly.useItemStack(stack);
            });
        }

        /**
         * Wrapping order matters: transmutation wraps the body, and consumption wraps that. A
         * stack of 3 with both set runs the body, converts the stack to the new item, then shrinks
         * it to 2.
         */
        public MagmaticFireflyFoodRecipe build(Effect effect){
            var appliedEffect = effect;
            if (this.transmute != null){
                appliedEffect = new TransmutationEffect(effect, this.transmute);
            }
            if (this.consume){
                appliedEffect = new ConsumeEffect(appliedEffect);
            }
            return new MagmaticFireflyFoodRecipe(this.input, this.result, this.duration, this.causeLove, this.possibleVariants, appliedEffect);
        }
    }

    @FunctionalInterface
    public interface Effect {
        ItemStack apply(ItemStack stack, MagmaticFireflyAccess firefly);
        /**
         * Returns null by default; none of the effects here override it.
         */
        default MapCodec<Effect> codec(){
            return null;
        }
    }

    private record TransmutationEffect(Effect effect, ItemLike itemLike) implements Effect{
        @Override
        public ItemStack apply(ItemStack stack, MagmaticFireflyAccess firefly) {
            // Converts the stack returned by the wrapped effect, not the stack passed in.
            return this.effect.apply(stack, firefly).transmuteCopy(this.itemLike);
        }
    }

    private record ConsumeEffect(Effect effect) implements Effect{
        @Override
        public ItemStack apply(ItemStack stack, MagmaticFireflyAccess firefly) {
            var result = this.effect.apply(stack, firefly);
            // Shrinks whatever stack the inner effect returned, so a converted stack loses one
            // item after the conversion.
            result.shrink(1);
            return result;
        }
    }

    /**
     * Delegates to MagmaticFireflyVariants, and possibleVariants() calls it again whenever no
     * restriction is set.
     */
    private static List<MagmaticFireflyVariant> getAllVariants(){
        return MagmaticFireflyVariants.getAllVariants();
    }

    @Override
    public boolean equals(Object o) {
        // Only the input item is compared, so recipes with different effects but the same input
        // count as equal.
        if (o == null || getClass() != o.getClass()) return false;

        MagmaticFireflyFoodRecipe that = (MagmaticFireflyFoodRecipe) o;
        return Objects.equals(input, that.input);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(input);
    }
}
