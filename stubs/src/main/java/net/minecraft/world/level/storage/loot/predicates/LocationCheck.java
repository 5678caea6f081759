// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LocationCheck.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.advancements.criterion.LocationPredicate;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public record LocationCheck(LocationPredicate predicate) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) {
        Vec3 origin = context.getOptionalParameter(LootContextParams.ORIGIN);
        // Minecraft adds an optional block offset to the origin; this stub has none.
        return origin != null && predicate.matches(context.getLevel(), origin.x, origin.y, origin.z);
    }

    public static LootItemCondition.Builder checkLocation(LocationPredicate.Builder predicate) {
        return () -> new LocationCheck(predicate.build());
    }
}
