/*
 * Fires an advancement criterion when a player opens or closes a shell block, matching on the
 * block's open state and on the items inside it. The caller passes trigger the player, position
 * and state. It gathers the shell block entity's inventory and tests every instance registered for
 * that player against the open flag and that loot. Instances come from advancement JSON through
 * CODEC, or from Builder, whose build wraps its nullable fields in Optionals and creates the
 * criterion from the mod's registered trigger.
 */
package net.telnedex.magmaticfireflies.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.telnedex.magmaticfireflies.blocks.shell.ShellBlock;
import net.telnedex.magmaticfireflies.blocks.shell.ShellBlockEntity;
import net.telnedex.magmaticfireflies.init.ModAdvancements;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.criterion.ContextAwarePredicate;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.SimpleCriterionTrigger;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class OpenShellCriterionTrigger extends SimpleCriterionTrigger<OpenShellCriterionTrigger.TriggerInstance> {

    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer serverPlayer, BlockPos pos, BlockState state) {
        // States without the open property are ignored, so no instance is tested for blocks that
        // are not shells.
        if (!state.hasProperty(ShellBlock.SHELL_OPEN)) {
            return;
        }

        List<ItemStack> loot = new ArrayList<>();

        // If the block entity is missing or is not a shell, loot stays empty, which fails any
        // instance that has a loot predicate.
        if (serverPlayer.level().getBlockEntity(pos) instanceof ShellBlockEntity shellBlockEntity) {
            shellBlockEntity.getInventory().forEach(loot::add);
        }

        this.trigger(serverPlayer, instance -> instance.matches(state.getValueOrElse(ShellBlock.SHELL_OPEN, false), loot));
    }

    public static OpenShellCriterionTrigger.Builder of() {
        return new OpenShellCriterionTrigger.Builder();
    }

    public record TriggerInstance(Optional<ContextAwarePredicate> player, Optional<Boolean> open,
        Optional<ItemPredicate> withLoot) implements SimpleInstance {

        public static Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(in -> in
            .group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                Codec.BOOL.optionalFieldOf("open").forGetter(TriggerInstance::open),
                ItemPredicate.CODEC.optionalFieldOf("loot").forGetter(TriggerInstance::withLoot))
            .apply(in, TriggerInstance::new));

        public boolean matches(boolean nowOpen, List<ItemStack> loot) {
            // An absent open field accepts both open and closed states.
            if (this.open.isPresent() && this.open.orElseThrow() != nowOpen) {
                return false;
            } else if (withLoot.isPresent()) {
                // Every stored stack must pass the predicate, and an empty list never matches; for
                // example, two stacks where one fails gives false.
                return !loot.isEmpty() && loot.stream().allMatch(s -> withLoot.orElseThrow().test(s));
            }
            return true;
        }
    }

    public static class Builder {
        /**
         * Null means unset; build turns it into an empty Optional, so the instance then ignores
         * the open state.
         */
        public Boolean isOpen = null;
        public ItemPredicate withLoot = null;

        private Builder() {

        }

        public Builder setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
            return this;
        }

        public Builder opened() {
            return setIsOpen(true);
        }

        public Builder withLoot(ItemPredicate.Builder withLoot) {
            this.withLoot = withLoot.build();
            return this;
        }

        public Criterion<TriggerInstance> build() {
            // The player predicate is always empty, so any player can satisfy a criterion built
            // here.
            return
                ModAdvancements.OPEN_SHELL_TRIGGER.get().createCriterion(
                    new TriggerInstance(
                        Optional.empty(),
                        Optional.ofNullable(this.isOpen),
                        Optional.ofNullable(this.withLoot)));
        }
    }
}
