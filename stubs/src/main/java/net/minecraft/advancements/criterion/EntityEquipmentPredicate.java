// Stand-in for Minecraft's net.minecraft.advancements.criterion.EntityEquipmentPredicate (main hand only).
package net.minecraft.advancements.criterion;

import java.util.Optional;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public record EntityEquipmentPredicate(Optional<ItemPredicate> mainhand) {
    public boolean matches(Entity entity) {
        return entity instanceof LivingEntity living && mainhand.map(p -> p.test(living.getMainHandItem())).orElse(true);
    }

    public static class Builder {
        private Optional<ItemPredicate> mainhand = Optional.empty();

        public static Builder equipment() {
            return new Builder();
        }

        public Builder mainhand(ItemPredicate.Builder mainhand) {
            this.mainhand = Optional.of(mainhand.build());
            return this;
        }

        public EntityEquipmentPredicate build() {
            return new EntityEquipmentPredicate(mainhand);
        }
    }
}
