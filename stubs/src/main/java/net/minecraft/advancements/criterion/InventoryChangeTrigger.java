// Stand-in for Minecraft's net.minecraft.advancements.criterion.InventoryChangeTrigger (fires with the player's current items).
package net.minecraft.advancements.criterion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger extends SimpleCriterionTrigger<InventoryChangeTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    /**
     * Takes any item collection and tests it as a whole. Minecraft's trigger takes the inventory
     * and the changed stack, and its instance can also require counts of full, empty and occupied
     * slots.
     */
    public void trigger(ServerPlayer player, Iterable<ItemStack> inventory) {
        this.trigger(player, i -> i.matches(inventory));
    }

    public record TriggerInstance(Optional<ContextAwarePredicate> player, List<ItemPredicate> items) implements SimpleCriterionTrigger.SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(in -> in.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                ItemPredicate.CODEC.listOf().fieldOf("items").forGetter(TriggerInstance::items)
        ).apply(in, TriggerInstance::new));

        public static Criterion<TriggerInstance> hasItems(ItemPredicate.Builder... items) {
            return CriteriaTriggers.INVENTORY_CHANGED.createCriterion(new TriggerInstance(Optional.empty(), Stream.of(items).map(ItemPredicate.Builder::build).toList()));
        }

        public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
            return hasItems(Stream.of(items).map(i -> ItemPredicate.Builder.item().of(BuiltInRegistries.ITEM, i)).toArray(ItemPredicate.Builder[]::new));
        }

        public boolean matches(Iterable<ItemStack> inventory) {
            return items.stream().allMatch(p -> StreamSupport.stream(inventory.spliterator(), false).anyMatch(p));
        }
    }
}
