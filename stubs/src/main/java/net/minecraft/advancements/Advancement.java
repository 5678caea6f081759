// Stand-in for Minecraft's net.minecraft.advancements.Advancement.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ItemLike;

/**
 * A repeated criterion name quietly replaces the earlier one in this stub. Minecraft's builder
 * gathers criteria in an immutable map builder, which rejects the duplicate at build time.
 */
public record Advancement(Optional<Identifier> parent, Optional<DisplayInfo> display, AdvancementRewards rewards,
                          Map<String, Criterion<?>> criteria, AdvancementRequirements requirements) {

    public record DisplayInfo(ItemLike icon, Component title, Component description, Optional<Identifier> background,
                              AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {}

    public static class Builder {
        private Optional<Identifier> parent = Optional.empty();
        private Optional<DisplayInfo> display = Optional.empty();
        private AdvancementRewards rewards = AdvancementRewards.EMPTY;
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private AdvancementRequirements.Strategy strategy = AdvancementRequirements.Strategy.AND;

        public static Builder advancement() {
            return new Builder();
        }

        public Builder parent(AdvancementHolder parent) {
            this.parent = Optional.of(parent.id());
            return this;
        }

        public Builder display(ItemLike icon, Component title, Component description, Identifier background,
                               AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
            this.display = Optional.of(new DisplayInfo(icon, title, description, Optional.ofNullable(background), type, showToast, announceChat, hidden));
            return this;
        }

        public Builder rewards(AdvancementRewards.Builder rewards) {
            this.rewards = rewards.build();
            return this;
        }

        public Builder addCriterion(String name, Criterion<?> criterion) {
            criteria.put(name, criterion);
            return this;
        }

        public Builder requirements(AdvancementRequirements.Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public AdvancementHolder build(Identifier id) {
            // Map.copyOf gives an unspecified iteration order, while Minecraft's criteria map
            // keeps the order in which criteria were added.
            return new AdvancementHolder(id, new Advancement(parent, display, rewards, Map.copyOf(criteria), strategy.create(criteria.keySet())));
        }

        public AdvancementHolder save(Consumer<AdvancementHolder> output, Identifier id) {
            AdvancementHolder holder = build(id);
            output.accept(holder);
            return holder;
        }
    }
}
